/*
 * Starts a purchase with the given params through the view model's billing manager and passes a
 * lambda that forwards the response and error to the callback. When the chain yields null, as with
 * no billing manager, the callback gets null and PURCHASES_GENERIC_ERROR.
 */
package app.home

import app.home.MainViewModel as HomeViewModel
import billing.BillingError
import kotlinx.coroutines.CoroutineScope

class PurchaseCallbackCoroutine(
    private val viewModel: HomeViewModel,
    private val params: Map<String, String>,
    private val callback: (Any?, BillingError?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope): Unit = viewModel
        .billingManager
        ?.purchase(
            params,
            { response, error ->
                callback.invoke(response, error)
            },
        )
        ?: callback.invoke(
            null,
            BillingError.PURCHASES_GENERIC_ERROR,
        )
}
