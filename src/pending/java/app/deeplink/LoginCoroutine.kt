/*
 * Logs in with the deep link's email and password, then reports to the navigator cast as the home
 * view model. Non-null response data completes login with the token; otherwise an error carrying
 * the response message is reported.
 */
package app.deeplink

import app.home.MainViewModel as HomeMasterViewModel
import credentials.Credentials
import logging.Logger2 as AppLogger
import login.LoginRequest
import state.ErrorState
import usecase.UseCaseRunner

/**
 * Handled is reported as true before the response is checked, so a failed login gets both calls.
 */
internal suspend fun DeepLinkHandler.login(
  email: String,
  password: String,
  token: String,
) {
  // The third Credentials argument is always 1.
  val response = UseCaseRunner.execute(loginUseCase, LoginRequest(Credentials(email, password, 1)))
  (logger as AppLogger).log("MCDeepLinkHandler", "HomeMasterViewModel - on login successful")
  (navigator as HomeMasterViewModel?)?.onDeepLinkHandled(true, DeepLinkSource.LOGIN)
  // Success needs non-null data.value. Otherwise the error message, possibly null, is reported.
  if (response.data?.value != null) {
    (navigator as HomeMasterViewModel?)?.onLoginCompleted(token)
  } else {
    (navigator as HomeMasterViewModel?)?.onDeepLinkError(
      ErrorState(errorMsg = response.error?.message),
      DeepLinkSource.LOGIN,
    )
  }
}
