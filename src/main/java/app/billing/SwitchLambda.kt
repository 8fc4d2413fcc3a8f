package app.billing

import com.android.billingclient.api.Purchase
import com.daltetia.android.domain.usecase.common.MCPlanSubscription

/**
 * The answer for one purchase of a processing run: each purchase sent to the server answers once
 * (server error, already acknowledged, or the acknowledgement's result) and its outcome is added to
 * [results], which every callback of the run shares. Once every purchase of the run has answered,
 * [callback] receives the last answer, or UPDATE_SUBSCRIPTION_ERROR when that one succeeded but an
 * earlier one did not.
 */
class SwitchLambda(
    private val results: MutableList<Result<Boolean>>,
    private val purchases: List<Purchase>?,
    private val manager: BillingManager,
    private val callback: ((BillingEvent?, MCPlanSubscription?) -> Unit)?
) : (BillingEvent?, MCPlanSubscription?) -> Unit {

    override fun invoke(event: BillingEvent?, subscription: MCPlanSubscription?) {
        val success = event == BillingEvent.GENERAL_SUCCESS || event == BillingEvent.ALREADY_ACKNOWLEDGED
        val allSucceeded = synchronized(results) {
            results.add(Result.success(success))
            // Earlier purchases of the run are still waiting for their answer.
            if (results.size < (purchases?.size ?: 0)) return
            results.all { it.getOrDefault(false) }
        }
        manager.logger.debug("BillingManager", "processPurchases finished - last: $event; results: $results")
        callback?.invoke(if (success && !allSucceeded) BillingEvent.UPDATE_SUBSCRIPTION_ERROR else event, subscription)
    }
}
