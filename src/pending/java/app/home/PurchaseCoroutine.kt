/*
 * Uses the same purchase path as the callback variant but hands the callback to purchase directly.
 * A null result from the chain, such as a missing billing manager, reports PURCHASES_GENERIC_ERROR
 * with a null response.
 */
package app.home

import app.home.MainViewModel as HomeViewModel
import billing.BillingError
import kotlinx.coroutines.CoroutineScope

class PurchaseCoroutine(
    private val viewModel: HomeViewModel,
    private val params: Map<String, String>,
    private val callback: (Any?, BillingError?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope): Unit = viewModel
        .billingManager
        ?.purchase(
            params,
            callback,
        )
        ?: callback(
            null,
            BillingError.PURCHASES_GENERIC_ERROR,
        )
}
