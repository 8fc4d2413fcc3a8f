/*
 * Suspend function object that, run inside a coroutine, loads the subtitle setting and the rating
 * into the given PlayerViewModel before it starts collecting ambient-sound selections.
 */
package player

import app.flow.EmitDispatcher
import kotlinx.coroutines.CoroutineScope
import app.model3.Program

internal class PlayerStateCollector(
    private val viewModel: PlayerViewModel,
    private val program: Program,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateSubtitlesShown(viewModel.getSubtitlesToggleUseCase.execute(Unit))
        // Publishes the fetched value on the shared-library LiveData
        viewModel.ratingLiveData.k(viewModel.fetchRatingUseCase.execute(Unit))
        val emitDispatcher = EmitDispatcher(8, program, viewModel)
        // collect suspends until the flow ends, so invoke does not return while values keep
        // coming; each value goes to an EmitDispatcher built from 8, the program and the view
        // model.
        viewModel.fetchSelectedAmbientSoundUseCase.execute(Unit).collect(emitDispatcher)
    }

}
