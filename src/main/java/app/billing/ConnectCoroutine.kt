/*
 * Runs as the block of launchPurchaseFlow's withContext call. It gives connectionListener a
 * BillingFlowLambda carrying the product details, offer string and callback, then starts the
 * connection. invoke returns as soon as startConnection is called, so the purchase step is left to
 * the listener.
 */
package app.billing

import app.purchase.BillingFlowLambda
import com.android.billingclient.api.ProductDetails
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import kotlinx.coroutines.CoroutineScope

// Resets the connection state and connects the billing client with a pending purchase action.
class ConnectCoroutine(
    private val manager: BillingManager,
    private val callback: (BillingEvent?, MCPlanSubscription?) -> Unit,
    private val flag: Boolean,
    private val params: ProductDetails,
    private val productType: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
      manager.destroyed.set(false)
      manager.connectionListener.setupCallback = BillingFlowLambda(
        manager,
        callback,
        flag,
        params,
        productType,
        2
      )
        manager.connectionListener.mRetries = 0
        manager.billingClient.startConnection(manager.connectionListener)

    }
}
