package app.jalletix

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.session.ReferringPageInfo
import app.sharing.BaseShareParams
import com.daltetia.android.screen.mediaplayerlandscape.MediaPlayerActivity
import com.daltetia.android.R
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.idleUntil
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.startProgram
import com.daltetia.android.screen.home.storeAppSettings
import content.model.ShareType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import stubs.graphql.StubServer
import java.nio.file.Files

/** A single is shared out (as a single) through the server's link and the system's share sheet; a share that opens the app is redeemed and its content opens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShareOutAndInTest {
    private val server = StubServer.start(0)

    // The device reports API 33, as in the player's jobs (a single's detail screen asks for the download manager,
    // which needs the platform's Cronet from API 34).
    init {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
    }

    @After
    fun stopServer() {
        server.stop()
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
    }

    /** The coupon a share link leaves where the app reads it at its start, naming its type and id (the stand-in's share gift-s1 is s1's). */
    private fun storeIncomingShare(code: String) {
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.daltetia.android-dataDir")
            .resolve("shared_prefs").resolve("local_data_store.xml")
        val coupon = """{"name":"Morning Calm","redeemCode":"$code","type":"SINGLE","title":"Morning Calm","id":"s1"}"""
        Files.writeString(prefs, Files.readString(prefs).replace("</map>", "<string name=\"share_incoming\">${coupon.replace("\"", "&quot;")}</string></map>"))
    }

    @Test
    fun aSharedLinkGoesToTheShareSheet() {
        storeAppSettings(server.url(), "demo-token")
        val activity = launchProgram()
        activity.viewModel.onShareRequested(BaseShareParams(ShareType.SINGLE, "s1", false, ReferringPageInfo(""), variantLabel = null, upgradeTo = null))
        idle(2_000)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertNotNull(text, Regex("${server.baseUrl()}/share/(\\w+)").find(text))
    }

    @Test
    fun theShareThatOpenedTheAppIsRedeemedAndItsSinglePlays() {
        storeAppSettings(server.url(), "demo-token")
        storeIncomingShare("gift-s1")
        val activity = launchProgram()

        assertEquals(MediaPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(activity.viewModel.sessionUseCase.localRepository.getShareIncoming())
    }

    @Test
    fun aCodeTheServerDoesNotKnowShowsTheErrorAndTheShareIsKept() {
        storeAppSettings(server.url(), "demo-token")
        storeIncomingShare("unknown")
        val activity = launchProgram()

        assertNotNull(activity.viewModel.errorLiveData.value)
        assertEquals("unknown", activity.viewModel.sessionUseCase.localRepository.getShareIncoming()!!.redeemCode)
        // The signed-out sheet (its sign-up) does not stay over a signed-in user's home.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("SHARE_INCOMING") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("SHARE_INCOMING"))
    }

    @Test
    fun aSinglesShareIsASinglesShareWithItsTitle() {
        storeAppSettings(server.url(), "demo-token")
        val program = startProgram()
        program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mcom://course_share/single/s1")))
        idleUntil { program.get().findViewById<View>(R.id.icon_share)?.isShown == true }
        program.get().findViewById<View>(R.id.icon_share).performClick()

        var chooser: Intent? = null
        idleUntil { shadowOf(program.get()).nextStartedActivity?.also { chooser = it } != null }
        assertEquals("Share this single", chooser!!.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals("SINGLE", server.record("share", Regex("/share/(\\w+)").find(text)!!.groupValues[1])["type"])
    }
}
