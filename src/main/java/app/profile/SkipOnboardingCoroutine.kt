/*
 * Writes false to the optional-onboarding skipped flag, then -1 as the opt-in value, in local
 * storage.
 */
package app.profile

suspend fun ProfileViewModel.skipOnboardingCoroutine(){
    isOptionalOnboardingUseCase.localRepository.setOptionalOnboardingSkipped(false)
    isOptionalOnboardingUseCase.localRepository.setOptionalOnboardingOptIn(-1)
}
