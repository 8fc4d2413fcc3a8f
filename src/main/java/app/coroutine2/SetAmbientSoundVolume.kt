/*
 * Stores the volume unchanged; GetAmbientSoundVolume later reads any negative value back as 25.
 */
package app.coroutine2

import app.coroutines.SuspendUseCase as TensorOps
import app.store.AppPreferences

class SetAmbientSoundVolume(private val localRepository: AppPreferences) :
    TensorOps<Int, Unit>() {
    override suspend fun resolveWith(volume: Int) {
        localRepository.ambientSoundVolume = volume
    }
}
