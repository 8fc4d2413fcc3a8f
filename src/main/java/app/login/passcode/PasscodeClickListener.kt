/*
 * Handles taps on the manual passcode screen's two controls. Action NONE navigates back, and any
 * other action submits the passcode. Submitting disables the button and input and shows progress.
 * A coroutine then sends the client key and passcode through loginUseCase. A result with a
 * non-null payload finishes the host; otherwise an error dialog chosen by error code is shown and
 * the controls are re-enabled. In both cases progress is hidden afterwards.
 */
package app.login.passcode

import android.view.View
import androidx.lifecycle.viewModelScope
import app.model.ItemPayload
import app.emaillogin.EmailLoginParams as PasscodeLoginRequestParams
import app.result.ActionKind as ErrorCode
import com.daltetia.android.R
import app.dialog.AlertDialogData
import kotlinx.coroutines.launch
import app.auth.AuthRequest as PasscodeLoginRequestWrapper

class PasscodeClickListener(
    private val fragment: LoginManualCodeFragment,
    private val action: Int
) : View.OnClickListener {

    private companion object {
        const val NONE = 0
    }

    override fun onClick(view: View?) {
        when (action) {
            NONE -> fragment.viewModel.view?.navigateBack()
            else -> {
                val viewModel = fragment.viewModel

                // Read at tap time and sent as typed, even if it is empty.
                val passcode = fragment.binding.inputText.text.toString()
                // Through the fragment's observer this turns the button off at once, so it can't
                // start a second request while this one runs.
                viewModel.passcodeStatus.value = false
                viewModel.view?.showProgress(true, null)
                viewModel.view?.inputEnabled?.value = false

                // viewModelScope runs on the main dispatcher, so the LiveData setValue calls and
                // view updates inside are allowed.
                viewModel.viewModelScope.launch {
                    val passcodeLoginUseCase = viewModel.loginUseCase
                    // A missing key is sent as the text "null"
                    val clientKey = viewModel.view?.loginConfig?.email.toString()
                    val params = PasscodeLoginRequestParams(
                        clientKey,
                        passcode
                    )
                    val requestWrapper = PasscodeLoginRequestWrapper(params)
                    val result = passcodeLoginUseCase.execute(requestWrapper)
                    // Success needs a non-null payload. A null success, or a null payload, takes
                    // the error path even with no error; a null code then falls to the else
                    // branch, giving a title ending in "(301 - null)".
                    if ((result.success as ItemPayload?)?.payload != null) {
                        viewModel.view?.finishWithSuccess()
                    } else {

                        when (result.error?.code) {
                            // These two codes show the incorrect-passcode message, with no code in
                            // the title.
                            ErrorCode.UNAUTHENTICATED, ErrorCode.FORBIDDEN -> {
                                val title = viewModel.stringResources.getFormattedString(
                                    resId = R.string.login_error_title
                                )
                                val incorrectPasscodeMessage = viewModel.stringResources.getFormattedString(
                                    resId = R.string.incorrect_passcode
                                )
                                val ok = viewModel.stringResources.getFormattedString(
                                    resId = R.string.ok
                                )
                                val dialogData = AlertDialogData(
                                    title,
                                    incorrectPasscodeMessage,
                                    ok
                                )

                                viewModel.view?.showDialog(dialogData)
                            }

                            else -> {

                                // For any other code X, the title becomes the login error title
                                // followed by " (301 - X)".
                                val errorCode = "301 - ${result.error?.code}"
                                val title = viewModel.stringResources.getFormattedString(
                                    resId = R.string.login_error_title
                                ) + " ($errorCode)"
                                val message = viewModel.stringResources.getFormattedString(
                                    resId = R.string.unknown_error
                                )
                                val ok = viewModel.stringResources.getFormattedString(
                                    resId = R.string.ok
                                )
                                val dialogData = AlertDialogData(
                                    title,
                                    message,
                                    ok
                                )

                                viewModel.view?.showDialog(dialogData)
                            }
                        }

                        // re-enable the action button and input so the user can try again
                        viewModel.passcodeStatus.value = true
                        viewModel.view?.inputEnabled?.value = true
                    }

                    // Runs after both branches; on success, input and the button are not
                    // re-enabled here.
                    viewModel.view?.showProgress(false, null)
                }
            }
        }
    }
}
