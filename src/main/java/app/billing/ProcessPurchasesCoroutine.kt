/*
 * Passes each purchase in turn to updateSubscriptionInServer, each with its own SwitchLambda.
 * Every one of those lambdas shares the same results list and the full purchase list.
 */
package app.billing

import com.android.billingclient.api.Purchase
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import kotlinx.coroutines.CoroutineScope

// Sends every purchase to the server one after another.
class ProcessPurchasesCoroutine(
    private val manager: BillingManager,
    private val purchases: MutableList<Purchase>?,
    private val callback: ((BillingEvent?, MCPlanSubscription?) -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Replaced by a fresh list at the start of each invoke, so results from an earlier run are not
     * mixed in.
     */
    private var results = mutableListOf<Result<Boolean>>()

    override suspend fun invoke(scope: CoroutineScope) {

        manager.logger.verbose({ "processPurchases called - $purchases" }, "BillingManager")
        (purchases ?: emptyList())
            .apply { results = mutableListOf() }
            .forEach { purchase: Purchase ->

                val resultCallback: SwitchLambda = SwitchLambda(
                    results,
                    purchases,
                    manager,
                    callback
                )
                // Suspends until this purchase's update finishes, so updates run one at a time in
                // list order. A null or empty list makes no calls.
                BillingManager.updateSubscriptionInServer(
                    manager,
                    purchase,
                    resultCallback
                )
            }
    }
}
