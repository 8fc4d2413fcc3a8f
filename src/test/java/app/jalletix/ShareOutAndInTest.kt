package app.jalletix

import android.content.Intent
import app.session.ReferringPageInfo
import app.share2.Coupon
import app.sharing.BaseShareParams
import com.daltetia.android.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

/** A single is shared out through the server's link and the system's share sheet; that link's code comes back in and is redeemed. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShareOutAndInTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    private fun incoming(code: String) = Coupon("Morning Calm", "", code, ShareType.SINGLE, title = "Morning Calm", id = "s1",
        deepLink = "mcom://content/s1", enabled = true)

    @Test
    fun aSharedLinkGoesToTheShareSheetAndComesBackRedeemed() {
        storeAppSettings(server.url(), "demo-token")
        val activity = launchProgram()
        val host = activity.viewModel
        host.onShareRequested(BaseShareParams(ShareType.SINGLE, "s1", false, ReferringPageInfo(""), variantLabel = null, upgradeTo = null))
        idle(2_000)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = Regex("${server.baseUrl()}/share/(\\w+)").find(text)
        assertNotNull(text, link)

        host.onShareIncoming(incoming(link!!.groupValues[1]))
        idle(2_000)
        assertEquals("mcom://content/s1", host.deepLinkLiveData.value)
        assertNull(host.sessionUseCase.localRepository.getJalleTix())
    }

    @Test
    fun aSignedOutUserSeesTheShareAndKeepsItUntilTheLogin() {
        storeAppSettings(server.url())
        val activity = launchProgram()
        activity.viewModel.onShareIncoming(incoming("c1"))
        idle(1_000)

        val sheet = activity.supportFragmentManager.findFragmentByTag("SHARE_INCOMING") as JalleTixNoSessionBottomSheetFragment
        val button = sheet.dialog!!.findViewById<android.widget.TextView>(R.id.start_button)
        assertEquals("Sign up to continue", button.text.toString())
        assertEquals("c1", activity.viewModel.sessionUseCase.localRepository.getJalleTix()!!.redeemCode)
    }

    @Test
    fun aCodeTheServerDoesNotKnowShowsTheErrorAndTheShareIsKept() {
        storeAppSettings(server.url(), "demo-token")
        val activity = launchProgram()
        activity.viewModel.onShareIncoming(incoming("unknown"))
        idle(2_000)

        assertNotNull(activity.viewModel.errorLiveData.value)
        assertEquals("unknown", activity.viewModel.sessionUseCase.localRepository.getJalleTix()!!.redeemCode)
    }
}
