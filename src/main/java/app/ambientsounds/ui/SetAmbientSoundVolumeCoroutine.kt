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
