package app.coroutine2

import app.ops.TensorOps
import app.store.AppPreferences

class SetAmbientSoundVolume(private val localRepository: AppPreferences) :
    TensorOps<Int, Unit>() {
    override suspend fun execute(volume: Int) {
        // Stored as given with no clamping. A negative value later reads back as 25.
        localRepository.ambientSoundVolume = volume
    }
}
