/*
 * Calls BillingUiHandler.onBillingResponse with BILLING_UNAVAILABLE and records what it does to
 * its listener and to analytics. Analytics2 is a reflective proxy that keeps the event from each
 * trackEvent call and answers null to every other method. The same proxy is also given to
 * SubscriptionAnalytics, so events tracked through either one end up in the single tracked list.
 */
package app.billing.ui

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingEvent
import app.dialog.AlertData
import app.parcel.SubscriptionAnalytics
import app.reporting.CrashReporter
import app.wrap.StringResources
import java.lang.reflect.Proxy
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.Analytics2
import ui.AnalyticsEvent

/** What the purchase screen's host is told when billing answers that it cannot sell here. */
@RunWith(RobolectricTestRunner::class)
class BillingUiHandlerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val tracked = mutableListOf<AnalyticsEvent>()
    /**
     * args[0] is cast to AnalyticsEvent, so trackEvent's first argument must be that type or the
     * proxy throws.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics2::class.java)) { _, m, args ->
        if (m.name == "trackEvent") tracked.add(args[0] as AnalyticsEvent)
        null
    } as Analytics2
    private val handler = BillingUiHandler(SubscriptionAnalytics(context, analytics, Logger2(), CrashReporter(false)),
        analytics, Logger2(), StringResources(context.resources))

    @Test
    fun billingUnavailableStopsTheLoaderShowsItsDialogAndTracksTheAbort() {
        val shown = mutableListOf<Any>()
        // Only showDialog and setLoading record anything, and both write into one list. The
        // assertion therefore checks both what happened and its order: loading turned off first,
        // then the dialog's title.
        handler.billingListener = object : BillingListener {
            override fun onCancelClicked() = Unit
            override fun onUpdateClicked() = Unit
            override fun close() = Unit
            override fun showLoading(show: Boolean, verticalBias: Float?) = Unit
            override fun setRetryListener(listener: () -> Unit) = Unit
            // The dialog must not be null here, and only its title is recorded.
            override fun showDialog(dialog: AlertData?) { shown.add(dialog!!.title) }
            override fun setLoading(loading: Boolean) { shown.add(loading) }
            override fun setButtonEnabled(enabled: Boolean) = Unit
        }

        handler.onBillingResponse(BillingEvent.BILLING_UNAVAILABLE, null, null, null)

        assertEquals(listOf(false, "Billing unavailable"), shown)
        assertEquals(listOf(AnalyticsEvent.SUBSCRIPTION_PURCHASE_ABORTED), tracked)
    }
}
