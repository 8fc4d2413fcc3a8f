/*
 * Starts a purchase through the view model's billing manager; when billing is null, the callback
 * receives BILLING_UNAVAILABLE first and null second.
 */
package app.mediaplayer.observers

import app.billing.BillingEvent
import app.billing.BillingManager
import com.android.billingclient.api.ProductDetails

internal suspend fun purchaseFlowCoroutine(
    viewModel: MainViewModel,
    request: ProductDetails,
    tag: String,
    callback: Function2<Any?, Any?, Unit>
) {
    val billing = viewModel.billing
    if (billing == null) {
        callback.invoke(BillingEvent.BILLING_UNAVAILABLE, null)
        return
    }

    (billing as BillingManager).launchPurchaseFlow(request, tag, callback)
}
