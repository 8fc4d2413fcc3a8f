/*
 * Suspend block that collects the repository source's update flow and hands each value to a
 * BuySubscriptionCollector built with the view model, deepLink, the running scope and 2.
 */
package app.home

import app.data.ContentDataSource
import app.deeplink.DeepLinkData
import app.render.BuySubscriptionCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class FlowCollectorWithSource(
    val viewModel: MainViewModel,
    val deepLink: DeepLinkData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The source must be a ContentDataSource, or the cast throws ClassCastException.
        val source = (viewModel.repository.source as ContentDataSource).updates
        // Wrap the source unless it already has the type that is collected directly
        val flow = if (source !is StateFlow<*>) source.distinctUntilChanged() else source
        // When source is a StateFlow it never completes, so this suspends until the scope is
        // cancelled.
        flow.collect(BuySubscriptionCollector(viewModel, deepLink, scope, 2))
    }
}
