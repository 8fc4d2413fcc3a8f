/*
 * Runs the same product query for a plain Kotlin lambda, which is wrapped in FunctionWrapper with
 * 2 for fetchProducts. When billing is null, the lambda directly gets null and
 * PURCHASES_GENERIC_ERROR.
 */
package app.mediaplayer.observers

import app.billing.BillingEvent
import app.functions.FunctionWrapper

internal suspend fun wrappedQueryCoroutine(
    viewModel: MainViewModel,
    query: Map<String, Any>,
    onResult: (Any?, Any?) -> Unit
) {
    val billing = viewModel.billing
    if (billing == null) {
        onResult(null, BillingEvent.PURCHASES_GENERIC_ERROR)
        return
    }

    billing.fetchProducts(query, FunctionWrapper(onResult, 2))
}
