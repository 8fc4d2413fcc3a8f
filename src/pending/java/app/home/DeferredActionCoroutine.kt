/*
 * Runs the view model's check use case with Unit and, only when it returns true, emits Unit on
 * actionEvent.
 */
package app.home

import app.home.MainViewModel as HomeViewModel
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

class DeferredActionCoroutine(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (viewModel.checkUseCase.execute(Unit))
            viewModel.actionEvent.value = Unit
    }
}
