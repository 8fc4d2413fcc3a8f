/*
 * Sends BILLING_UNAVAILABLE with a null payload when the host has no billing handler, otherwise
 * connects the handler as a BillingManager with the callback.
 */
package app.home

import app.billing.BillingEvent
import app.billing.BillingManager
import app.mediaplayer.observers.connect

class BillingCallFallback(
    private val host: MainViewModel,
    private val block: (BillingEvent, Any?) -> Unit,
) {
    suspend fun run() {
        val handler = host.billingEventHandler
        if (handler == null) block(BillingEvent.BILLING_UNAVAILABLE, null)
        else (handler as BillingManager).connect(block)
    }
}
