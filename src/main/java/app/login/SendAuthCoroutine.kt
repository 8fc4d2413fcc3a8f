/*
 * Runs an AuthRequest through the login use case and turns the result into view updates. A success
 * payload holding an AuthResult finishes the flow. Any other result clears authResult and maps the
 * error code to one of several outcomes: a deep link confirmation, a dialog, an error with a
 * numbered label, or success when the message says the user is already authenticated. Progress,
 * input and the inProgress flag are reset only on that failure path.
 */
package app.login

import app.auth.AuthRequest
import app.dialog.AlertDialogData
import app.model.ItemPayload
import app.signup.AuthResult
import app.result.ActionKind as AuthErrorCode
import app.result.ErrorReason
import com.daltetia.android.R

suspend fun LoginPresenter.sendAuthCoroutine(
        request: AuthRequest
) {
    val result = loginUseCase.execute(request);
    // data is null when success is null or its payload is null; for example, success = null with
    // error code USER_NOT_FOUND leads to the not found dialog.
    val data = if (result.success != null) (result.success as ItemPayload).payload as AuthResult? else null

    if (data != null) {
        view?.finishWithSuccess()
    } else {
        view?.authResult?.postValue(null)

        with(result.error?.code) {
            when (this) {
                // Both the request's email and an attached view are needed to offer the deep link
                // confirmation; without either, error 102 is shown instead.
                AuthErrorCode.USER_SELECTED_NO -> {
                    val email = request.email?.email
                    if (email != null && view != null) {
                        view?.onLoginDeepLinkConfirm(email)
                    } else {
                        showError(102, null)
                    }
                }
                AuthErrorCode.USER_NOT_FOUND -> {
                    val dialogData = AlertDialogData(
                            stringResources.getFormattedString(R.string.login_error_title),
                            stringResources.getFormattedString(R.string.user_not_found),
                            stringResources.getFormattedString(R.string.ok))
                    view?.showDialog(dialogData)
                }
                AuthErrorCode.INVALID_USER -> {
                    val dialogData = AlertDialogData(
                            stringResources.getFormattedString(R.string.login_error_title),
                            stringResources.getFormattedString(R.string.invalid_email),
                            stringResources.getFormattedString(R.string.ok))
                    view?.showDialog(dialogData)
                }
                AuthErrorCode.INVALID_REQUEST -> {
                    if (result.error?.reason == ErrorReason.EMAIL_REQUIRED) {
                        val dialogData = AlertDialogData(
                                stringResources.getFormattedString(R.string.login_error_title),
                                stringResources.getFormattedString(R.string.fb_email_permission_needed_login),
                                stringResources.getFormattedString(R.string.ok))
                        view?.showDialog(dialogData)

                    } else {
                        showError(null, "103 - ${result.error?.reason}")
                    }
                }
                else -> {
                    if (result.error?.message?.contains("already authenticated", true) == true) {
                        view?.finishWithSuccess()

                    } else {
                        showError(null, "104-${result.error?.code}-${result.error?.message}")
                    }

                }
            }
        }


        view?.showProgress(false, null)
        view?.inputEnabled?.k(true)
        inProgress.set(false)
    }
}
