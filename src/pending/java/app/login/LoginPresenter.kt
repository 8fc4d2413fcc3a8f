package app.login

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.viewModelScope
import app.home.MainViewModel
import app.login3.LoginUseCase
import app.parcel.ScreenType
import app.wrap.StringResources
import auth.AuthRequest
import com.daltetia.android.R
import dialog.AlertDialogData
import kotlinx.coroutines.launch
import logging.Logger
import ui.Analytics
import workflow.WorkflowViewModel
import java.util.concurrent.atomic.AtomicBoolean

class LoginPresenter(
  logger: Logger,
  analytics: Analytics,
  internal val loginUseCase: LoginUseCase,
  private val stringResources: StringResources,
) : WorkflowViewModel(logger, analytics) {

  /**
   * Set while a login request is in flight. While it is true, further performLogin calls are
   * ignored.
   */
  private val inProgress = AtomicBoolean(false)

  override fun populatePageInfo(screen: u3_2) {
    screen.a = ScreenType.AUTHENTICATION_SELECTION_EMAIL_SIGN_IN
    setScreenReady(true)
  }

  override fun setupComponents() {
    // Clears the in-flight flag when components are set up again, so a new login can start.
    inProgress.set(false)
  }

  fun performLogin(request: AuthRequest) {
    if (!inProgress.get()) {
      inProgress.set(true)
      (masterCommListener as MainViewModel?)?.setLoading(true, null)
      (masterCommListener as MainViewModel?)?.loginEnabled?.k(false)
      // Runs in viewModelScope, so the request is cancelled if this view model is cleared.
      viewModelScope.launch {
        SendAuthCoroutine(
          presenter = this@LoginPresenter,
          request = request,
        )
      }
    }
  }

  fun showError(status: Int? = null, message: String? = null) {
    // The message takes precedence over status in the title suffix. For example, status 401 gives
    // " (401)", and neither value gives no suffix.
    val dialogData = AlertDialogData(
      title = stringResources.getFormattedString(R.string.login_error_title) +
          ((message ?: status)?.let { " ($it)" } ?: ""),
      message = stringResources.getFormattedString(R.string.unknown_error),
      positiveTitle = stringResources.getFormattedString(R.string.ok),
    )
    (masterCommListener as MainViewModel?)?.showAlertDialog(dialogData)
  }
}
