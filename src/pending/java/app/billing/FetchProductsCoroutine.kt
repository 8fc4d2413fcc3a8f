package app.billing

import app.ui.DispatchLambda
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import kotlinx.coroutines.CoroutineScope

// Resets the connection state and connects the billing client with a pending product fetch.
class FetchProductsCoroutine(
    private val manager: BillingManager,
    private val callback: (BillingEvent?, MCPlanSubscription?) -> Unit,
    private val products: Map<String, String?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The flag, the pending action and the counter are all set before startConnection, so setup
     * completion finds the listener fully prepared.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        manager.destroyed.set(false)
        // Setup completes asynchronously, so the listener runs this fetch once the connection is
        // ready.
        manager.connectionListener.first = DispatchLambda(
            manager,
            callback,
            products,
            27
        )
        manager.connectionListener.second = 0
        manager.billingClient.startConnection(manager.connectionListener)
    }
}
