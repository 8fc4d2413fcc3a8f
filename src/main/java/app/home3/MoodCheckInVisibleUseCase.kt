/*
 * Reports true only when the stored mood check-in flag is set and the user is in the onboarding
 * cohort; the && result is never null, despite the nullable type.
 */
package app.home3

import app.coroutines.SuspendUseCase as TensorOps
import app.plan.SessionUseCase
import app.store.AppPreferences

class MoodCheckInVisibleUseCase(
    private val localRepository: AppPreferences,
    private val sessionUseCase: SessionUseCase
) : TensorOps<Unit, Boolean?>() {

    override suspend fun resolveWith(param: Unit) =
        localRepository.isMoodCheckInVisible() && sessionUseCase.isOnboardingCohort()
}
