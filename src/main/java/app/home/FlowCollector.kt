/*
 * Suspend block that collects the session repository's update flow and hands each value to an
 * UpdatesCollector built with 7, the view model and the running scope.
 */
package app.home

import app.flow.EmitDispatcher as UpdatesCollector
import app.data.ContentDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class FlowCollector(
    val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository must be a ContentDataSource, or the cast throws ClassCastException.
        val source = (viewModel.sessionUseCase.sessionRepository as ContentDataSource).updates
        // Wrap the source unless it already has the type that is collected directly
        val flow = if (source !is StateFlow<*>) source.distinctUntilChanged() else source
        // A StateFlow already drops equal consecutive values, so only other flows need
        // distinctUntilChanged; a StateFlow never completes, so collecting one suspends here until
        // the scope is cancelled.
        flow.collect(UpdatesCollector(7, viewModel, scope))
    }
}
