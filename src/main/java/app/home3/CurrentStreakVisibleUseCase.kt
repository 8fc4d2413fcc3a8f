/*
 * Reports true only when the stored current-streak visibility flag is set and the session use case
 * places the user in the onboarding cohort.
 */
package app.home3

import app.coroutines.SuspendUseCase as TensorOps
import app.plan.SessionUseCase
import app.store.AppPreferences

class CurrentStreakVisibleUseCase(
    private val localRepository: AppPreferences,
    private val sessionUseCase: SessionUseCase
) : TensorOps<Unit, Boolean>() {

    override suspend fun resolveWith(param: Unit) =
        localRepository.isCurrentStreakVisible() && sessionUseCase.isOnboardingCohort()
}
