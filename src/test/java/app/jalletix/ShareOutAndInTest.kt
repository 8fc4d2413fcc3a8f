package app.jalletix

import android.content.Intent
import app.session.ReferringPageInfo
import app.sharing.BaseShareParams
import com.daltetia.android.screen.mediaplayerlandscape.MediaPlayerActivity
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.launchProgram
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
import stubs.graphql.StubServer
import java.nio.file.Files

/** A single is shared out through the server's link and the system's share sheet; a share that opens the app is redeemed. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShareOutAndInTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    /** The coupon a share link leaves where the app reads it at its start (the stand-in's share gift-s1 is s1's). */
    private fun storeIncomingShare(code: String) {
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.daltetia.android-dataDir")
            .resolve("shared_prefs").resolve("local_data_store.xml")
        val coupon = """{"name":"Morning Calm","redeemCode":"$code","type":"SINGLE","title":"Morning Calm","id":"s1","deepLink":"mcom://single/s1"}"""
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
        assertNull(activity.viewModel.sessionUseCase.localRepository.getJalleTix())
    }

    @Test
    fun aCodeTheServerDoesNotKnowShowsTheErrorAndTheShareIsKept() {
        storeAppSettings(server.url(), "demo-token")
        storeIncomingShare("unknown")
        val activity = launchProgram()

        assertNotNull(activity.viewModel.errorLiveData.value)
        assertEquals("unknown", activity.viewModel.sessionUseCase.localRepository.getJalleTix()!!.redeemCode)
    }
}
