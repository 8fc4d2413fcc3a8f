package app.subscription.tiered

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.home.MainViewModel
import app.ui.radio.TieredPricingRadio
import com.daltetia.android.R
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.idleUntil
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubs.graphql.StubServer

/** The paywall opened from home's "Try premium" banner: the server's plans show; with no Play Store billing answers unpaid. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TieredSubscriptionTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    private fun dialogTitles() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().map { shadowOf(it).title.toString() }

    private fun views(view: View): List<View> =
        listOf(view) + (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun thePlansShowAndNeitherPurchaseNorRestoreUnlocksAnything() {
        storeAppSettings(server.url(), "demo-token")
        // As on a device, unbinding a connection that never bound reports no disconnect (the host's default posts one to the
        // main looper, so Play Billing's retried setups would meet reconnects from the main thread while the test idles it).
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
        val activity = launchProgram()
        val host = activity.viewModel as MainViewModel
        idleUntil { views(activity.window.decorView).any { it is TextView && it.text.toString() == "Try premium" } }
        // A tap on the banner's words lands on the banner, which opens its link (mcom://action/subscribe).
        val banner = views(activity.window.decorView).filterIsInstance<TextView>().single { it.text.toString() == "Try premium" }.parent as View
        assertEquals("7 days free", banner.findViewById<TextView>(R.id.description).text.toString())
        banner.performClick()
        idleUntil { dialogTitles().isNotEmpty() }
        idle(2_000)

        val paywall = activity.supportFragmentManager.fragments.filterIsInstance<TieredSubscriptionFragment>().single()
        assertEquals(listOf("Monthly", "Yearly", "Lifetime"), views(paywall.binding.radioGroup).filterIsInstance<TieredPricingRadio>().map { it.binding.planName.text.toString() })
        // The store's product query answers FEATURE_NOT_SUPPORTED (its setup found no Play Store): its dialog shows once.
        assertEquals(listOf("Purchases not supported"), dialogTitles())

        assertEquals("Continue", paywall.binding.button.text.toString())
        paywall.binding.button.performClick()
        idle(2_000)
        paywall.binding.durationText.performClick()
        idleUntil { dialogTitles().size >= 2 }
        idle(2_000)

        // No store product, so the purchase button starts nothing; restore meets no billing.
        assertEquals(listOf("Purchases not supported", "Billing unavailable"), dialogTitles())
        assertFalse(host.sessionUseCase.hasActiveSubscription())
    }
}
