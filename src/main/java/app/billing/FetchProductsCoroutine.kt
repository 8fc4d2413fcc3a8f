/*
 * Runs as the block of fetchProducts' withContext call on the background dispatcher. It gives
 * connectionListener a DispatchLambda holding the requested product map and callback, then starts
 * the connection. It returns right away, so the product list reaches callback only later.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope

// Resets the connection state and connects the billing client with a pending product fetch.
class FetchProductsCoroutine(
    private val manager: BillingManager,
    private val callback: (List<ProductDetails>?, BillingEvent) -> Unit,
    private val products: Map<String, List<String>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.destroyed.set(false)
        manager.connectionListener.setupCallback = DispatchLambda(
            manager,
            callback,
            products,
            27
        )
        manager.connectionListener.mRetries = 0
        manager.billingClient.startConnection(manager.connectionListener)
    }
}
