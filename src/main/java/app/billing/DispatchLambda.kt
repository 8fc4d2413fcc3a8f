package app.billing

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The product fetch a connection runs once its setup has finished: on GENERAL_SUCCESS the
 * products in [products] are queried in the manager's scope and [callback] receives their
 * details; any other setup result reports FEATURE_NOT_SUPPORTED with no details.
 */
class DispatchLambda(
    private val manager: BillingManager,
    private val callback: (List<ProductDetails>?, BillingEvent) -> Unit,
    private val products: Map<String, List<String>>,
    @JvmField val kind: Int
) : (BillingEvent) -> Unit {

    override fun invoke(result: BillingEvent) {
        // One answer per connection: later disconnects and reconnects of the client reach no action.
        manager.connectionListener.setupCallback = null
        if (result == BillingEvent.GENERAL_SUCCESS) {
            (manager.deferredValue as CoroutineScope).launch {
                queryAllProductsCoroutine(manager, products, callback)
            }
        } else {
            callback(null, BillingEvent.FEATURE_NOT_SUPPORTED)
        }
    }
}
