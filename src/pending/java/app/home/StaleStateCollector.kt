/*
 * Suspend block that sets the sleep status store to SleepStatus.STALE each time it runs, ignoring
 * its scope.
 */
package app.home

import app.sleep.SleepStatus
import kotlinx.coroutines.CoroutineScope

class StaleStateCollector(
    val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.sleepStatusStore
        store.updateStatus(SleepStatus.STALE)
    }
}
