package app.ambientsounds.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Runs on every seek bar move. Each call launches a separate coroutine.
 */
fun AmbientSoundsViewModel.setAmbientSoundVolume(volume: Int) {
    viewModelScope.launch {
        setAmbientSoundVolumeUseCase.execute(volume)
    }
}

/**
 * The block [setAmbientSoundVolume] launches, as a class for Java callers that launch it
 * themselves (SeekBarChangeListener): writes [volume] through the sheet's use case. [completion]
 * is the compiled block's continuation slot; a new block is handed none.
 */
class SetAmbientSoundVolumeCoroutine(
    private val viewModel: AmbientSoundsViewModel,
    private val volume: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.setAmbientSoundVolumeUseCase.execute(volume)
    }
}
