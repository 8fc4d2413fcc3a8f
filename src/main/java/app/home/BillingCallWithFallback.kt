/*
 * Runs the purchase-flow call on the host's billing handler with the product details, tag and
 * callback, or reports BILLING_UNAVAILABLE with a null payload when no handler exists.
 */
package app.home

import app.billing.BillingEvent
import app.mediaplayer.observers.launchPurchaseFlow as runBillingCall
import com.android.billingclient.api.ProductDetails as StoreProduct

class BillingCallWithFallback(
    private val host: MainViewModel,
    private val key: StoreProduct,
    private val tag: String,
    private val block: (BillingEvent, Any?) -> Unit,
) {
    suspend fun run() {
        val handler = host.billingEventHandler
        if (handler == null) block(BillingEvent.BILLING_UNAVAILABLE, null)
        else handler.runBillingCall(key, tag, block)
    }
}
