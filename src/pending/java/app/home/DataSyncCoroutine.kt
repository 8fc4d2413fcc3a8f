/*
 * Coroutine body that runs the view model's sync manager sync once, suspending until it returns.
 */
package app.home

import app.home.MainViewModel as HomeViewModel
import kotlinx.coroutines.CoroutineScope

class DataSyncCoroutine(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.syncManager.sync()
    }
}
