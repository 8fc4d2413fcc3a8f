package app.billing

import billingclient.BillingResult
import coroutines.CoroutineScope
import logging.AppLogger

/**
 * Handles the purchase event from Google Play.
 * On success purchaseCallback receives BillingEvent.GOOGLE_PLAY_PURCHASE_SUCCESS and, while listening,
 * the purchases are handed on to a coroutine in the manager's scope.
 */
class PurchaseUpdateListener(@JvmField val owner: BillingManager) {

    @JvmField
    var purchaseCallback: ((BillingEvent, List<*>?) -> Unit)? = null

    /**
     * When false, a successful update clears purchaseCallback after the success event and hands no
     * purchases on.
     */
    @JvmField
    var listening = true

    fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: List<*>?) {
        (owner.logger as AppLogger).log("BillingManager", "onPurchasesUpdated - billingResult code: ${billingResult.responseCode}; purchases: $purchaseList")
        if (billingResult.responseCode == 0) {
            // The success event always carries a null list, and it is sent before the purchases
            // are handed on.
            purchaseCallback?.invoke(BillingEvent.GOOGLE_PLAY_PURCHASE_SUCCESS, null)

            if (!listening) {
                purchaseCallback = null
                return
            }
            val latch = RefreshDecorationsCoroutine(owner, purchaseList, purchaseCallback, null)
            com.bumptech.glide.d_2.D0(owner.tagCache.value as CoroutineScope, null, null, latch, 3)
        } else {
            purchaseCallback?.invoke(BillingManager.mapResponseCode(billingResult), null)
            // Cleared after a failure, so later updates reach no callback until one is set again.
            purchaseCallback = null
        }
    }
}
