/*
 * Fetches products through the view model's billing. When billing is null, the callback receives
 * null first and PURCHASES_GENERIC_ERROR second.
 */
package app.mediaplayer.observers

import app.billing.BillingEvent

internal suspend fun queryCoroutine(
    viewModel: MainViewModel,
    params: Map<String, Any?>,
    callback: Function2<Any?, Any?, Unit>
) {
    val billing = viewModel.billing
    if (billing == null) {
        callback.invoke(null, BillingEvent.PURCHASES_GENERIC_ERROR)
        return
    }

    billing.fetchProducts(params, callback)
}
