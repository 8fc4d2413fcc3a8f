/*
 * Passes optIn straight to setCurrentStreakVisibilityUseCase.execute and ignores any result.
 */
package app.profile

suspend fun ProfileViewModel.setOptInCoroutine(optIn:Boolean){
    setCurrentStreakVisibilityUseCase.execute(optIn)
}
