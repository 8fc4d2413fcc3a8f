/*
 * Builds two purchase queries, for the "subs" and "inapp" product types, which match Play
 * Billing's product type values, and issues only the subscription query. The in-app params travel
 * with the callback inside BillingResponseLambda, so what becomes of them is up to that handler
 * once the subscription result arrives.
 */
package app.billing

import app.responses.BillingResponseLambda
import com.android.billingclient.api.QueryPurchasesParams
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import kotlinx.coroutines.CoroutineScope

// Queries subscriptions first; in-app purchases are handed on to the response handler.
class ReviewPurchasesCoroutine(
    private val manager: BillingManager,
    private val callback: ((BillingEvent?, MCPlanSubscription?) -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.run {
            logger.debug("BillingManager", "review purchases started")
            QueryPurchasesParams.newBuilder().apply {
                setProductType("subs")
            }.build().also {
                val purchasesSubParams = it
                QueryPurchasesParams.newBuilder().apply {
                    setProductType("inapp")
                }.build().apply {
                        val purchasesInAppParams = this
                        // queryPurchasesAsync returns at once, so invoke ends before any purchase
                        // list is known.
                        billingClient.queryPurchasesAsync(
                            purchasesSubParams,
                            BillingResponseLambda(
                                manager,
                                purchasesInAppParams,
                                callback,
                                8
                            )
                        )
                    }
            }
        }
    }
}
