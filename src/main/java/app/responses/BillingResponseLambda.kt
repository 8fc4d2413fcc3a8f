package app.responses

import app.billing.BillingEvent
import app.billing.BillingManager
import app.billing.ProcessPurchasesCoroutine
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Play Billing answers the manager waits for; [kind] selects which one this is.
 *
 * - 8, the user's subscriptions (restore): [first] is the manager, [second] the in-app query
 *   params, [third] the callback. On success the in-app purchases are queried next (kind 10);
 *   a failure reports the mapped event.
 * - 9, an acknowledgement: [first] is the manager, [second] the callback, [third] the
 *   subscription the server returned. The callback receives the mapped result with it.
 * - 10, the in-app purchases (restore): [first] is the manager, [second] the subscriptions
 *   found before, [third] the callback. On success all purchases go to the server one after
 *   another (none found reports ITEM_NOT_OWNED); a failure reports the mapped event.
 */
class BillingResponseLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : PurchasesResponseListener, AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        val manager = first as BillingManager
        manager.logger.debug("BillingManager", "acknowledgePurchase - code: ${result.responseCode}")
        (second as ((BillingEvent?, MCPlanSubscription?) -> Unit)?)
            ?.invoke(BillingManager.mapResponseCode(result), third as MCPlanSubscription?)
    }

    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
        val manager = first as BillingManager
        manager.logger.debug("BillingManager", "queryPurchases($kind) - code: ${result.responseCode}; purchases: $purchases")
        if (kind == 8) {
            val callback = third as ((BillingEvent?, MCPlanSubscription?) -> Unit)?
            if (result.responseCode != 0) {
                callback?.invoke(BillingManager.mapResponseCode(result), null)
                return
            }
            manager.billingClient.queryPurchasesAsync(
                second as QueryPurchasesParams,
                BillingResponseLambda(manager, purchases, callback, 10)
            )
        } else {
            val callback = third as ((BillingEvent?, MCPlanSubscription?) -> Unit)?
            if (result.responseCode != 0) {
                callback?.invoke(BillingManager.mapResponseCode(result), null)
                return
            }
            val all = ArrayList<Purchase>(second as List<Purchase>)
            all.addAll(purchases)
            // Nothing to restore: the user owns no purchase on this Play account.
            if (all.isEmpty()) {
                callback?.invoke(BillingEvent.ITEM_NOT_OWNED, null)
                return
            }
            (manager.deferredValue as CoroutineScope).launch(block = ProcessPurchasesCoroutine(manager, all, callback))
        }
    }
}
