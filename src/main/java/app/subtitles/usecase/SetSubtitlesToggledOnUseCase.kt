/*
 * Saves the given subtitles-on flag to AppPreferences, overwriting the stored value; nothing is
 * returned.
 */
package app.subtitles.usecase

import app.store.AppPreferences
import app.coroutines.SuspendUseCase as TensorOps

class SetSubtitlesToggledOnUseCase(
    private val localRepository: AppPreferences,
) : TensorOps<Boolean, Unit>() {

    override suspend fun resolveWith(input: Boolean) {
        localRepository.setSubtitlesToggledOn(input)
    }

}
