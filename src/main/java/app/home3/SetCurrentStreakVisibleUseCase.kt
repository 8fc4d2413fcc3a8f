/*
 * Writes the given boolean into app preferences as the current-streak visibility flag read by
 * CurrentStreakVisibleUseCase.
 */
package app.home3

import app.coroutines.SuspendUseCase as TensorOps
import app.store.AppPreferences

class SetCurrentStreakVisibleUseCase(
    private val localRepository: AppPreferences
) : TensorOps<Boolean, Unit>() {

    override suspend fun resolveWith(param: Boolean) =
        localRepository.setCurrentStreakVisible(param)
}
