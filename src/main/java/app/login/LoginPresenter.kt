/*
 * Backs the email sign-in screen: it tags the page with its screen type, starts a login in
 * viewModelScope and shows an error dialog through the attached LoginScreen. The inProgress flag
 * is shared state between these steps: setupComponents clears it, and performLogin sets it before
 * disabling input and launching sendAuthCoroutine.
 */
package app.login

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.viewModelScope
import app.login3.LoginUseCase
import app.parcel.ScreenType
import app.wrap.StringResources
import app.auth.AuthRequest
import com.daltetia.android.R
import app.dialog.AlertDialogData
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import ui.Analytics2 as Analytics
import workflow.WorkflowViewModel
import java.util.concurrent.atomic.AtomicBoolean

class LoginPresenter(
  logger: Logger,
  analytics: Analytics,
  internal val loginUseCase: LoginUseCase,
  internal val stringResources: StringResources,
) : WorkflowViewModel(logger, analytics) {

  companion object {
    const val TAG = "LoginPresenter"
  }

  /** The host the login screen talks to. */
  val view: LoginScreen? get() = masterCommListener as LoginScreen?

  internal val inProgress = AtomicBoolean(false)

  override fun populatePageInfo(screen: u3_2) {
    screen.a = ScreenType.AUTHENTICATION_SELECTION_EMAIL_SIGN_IN
    setScreenReady(true)
  }

  override fun setupComponents() {
    // A fresh setup clears the flag so the next performLogin call is accepted.
    inProgress.set(false)
  }

  fun performLogin(request: AuthRequest) {
    // Only one login is started at a time: while inProgress is true, further calls do nothing.
    if (!inProgress.get()) {
      inProgress.set(true)
      view?.showProgress(true, null)
      view?.inputEnabled?.k(false)
      viewModelScope.launch {
        sendAuthCoroutine(
          request = request,
        )
      }
    }
  }

  /** A screen opened over the login answered that the user went on: the login is done. */
  fun navigateToPlayer() {
    view?.finishWithSuccess()
  }

  fun showError(status: Int? = null, message: String? = null) {
    // The message takes priority over the status in the title suffix: message "Timeout" gives "
    // (Timeout)", a null message with status 401 gives " (401)", and with both null no suffix is
    // added.
    val dialogData = AlertDialogData(
      title = stringResources.getFormattedString(R.string.login_error_title) +
          ((message ?: status)?.let { " ($it)" } ?: ""),
      message = stringResources.getFormattedString(R.string.unknown_error),
      positiveTitle = stringResources.getFormattedString(R.string.ok),
    )
    view?.showDialog(dialogData)
  }
}
