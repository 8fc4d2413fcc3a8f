/*
 * Reads the stored ambient volume and replaces any negative value with 25, so -1 yields 25.
 */
package app.coroutine2

import app.coroutines.SuspendUseCase as TensorOps
import app.store.AppPreferences

class GetAmbientSoundVolume(private val localRepository: AppPreferences) : TensorOps<Unit, Int>() {
    override suspend fun resolveWith(params: Unit): Int {
        return localRepository.ambientSoundVolume.let {
            if (it < 0) 25 else it
        }
    }
}
