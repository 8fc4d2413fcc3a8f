/*
 * Receives Google Play's purchase results and reports them through purchaseCallback. On success,
 * the purchase list and the current callback go to ProcessPurchasesCoroutine, launched in the
 * owner's deferredValue scope, unless listening is false.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles the purchase event from Google Play.
 * On success purchaseCallback receives BillingEvent.GOOGLE_PLAY_PURCHASE_SUCCESS and, while listening,
 * the purchases are handed on to a coroutine in the manager's scope.
 */
class PurchaseUpdateListener(@JvmField val owner: BillingManager) : PurchasesUpdatedListener {

    @JvmField
    var purchaseCallback: ((BillingEvent?, MCPlanSubscription?) -> Unit)? = null

    @JvmField
    var listening = true

    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: MutableList<Purchase>?) {
        owner.logger.log("BillingManager", "onPurchasesUpdated - billingResult code: ${billingResult.responseCode}; purchases: $purchaseList")
        if (billingResult.responseCode == 0) {
            purchaseCallback?.invoke(BillingEvent.GOOGLE_PLAY_PURCHASE_SUCCESS, null)

            // The success event has already been sent by now. When not listening, the callback is
            // dropped so it fires no more, and the purchases are not processed.
            if (!listening) {
                purchaseCallback = null
                return
            }
            val latch = ProcessPurchasesCoroutine(owner, purchaseList, purchaseCallback)
            (owner.deferredValue as CoroutineScope).launch(block = latch)
        } else {
            // A failure reports the mapped event once and then clears the callback, so later
            // updates need a new callback set.
            purchaseCallback?.invoke(BillingManager.mapResponseCode(billingResult), null)
            purchaseCallback = null
        }
    }
}
