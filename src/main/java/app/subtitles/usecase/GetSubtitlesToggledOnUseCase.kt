/*
 * Reads from AppPreferences whether subtitles are toggled on; the Unit input is ignored.
 */
package app.subtitles.usecase

import app.store.AppPreferences
import app.coroutines.SuspendUseCase as TensorOps

class GetSubtitlesToggledOnUseCase(
    private val localRepository: AppPreferences,
) : TensorOps<Unit, Boolean>() {

    override suspend fun resolveWith(input: Unit): Boolean {
        return localRepository.isSubtitlesToggledOn()
    }

}
