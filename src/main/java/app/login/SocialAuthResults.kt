/*
 * Handles the Facebook and Google sign-in results for LoginPresenter. Each callback forwards the
 * received tokens to performLogin as an AuthRequest. On failure it hides progress, stays silent
 * when the user cancelled, and otherwise shows a numbered error with the error type: 101 for
 * Facebook and 100 for Google.
 */
package app.login

import app.auth.AuthRequest
import app.input.GoogleSignupLoginInput as GoogleLoginParams
import app.input.GoogleSignupLoginInput as GoogleAuthData
import app.sharing.FacebookLoginParams
import app.sharing.FacebookLoginParams as FacebookAuthData
import auth.LoginResult as DataResult

fun LoginPresenter.onFacebookAuthResult(result: DataResult<FacebookAuthData>) {
    val data = result.data
    if (data != null) {
        logger.log(LoginPresenter.TAG, "sendFacebookAuthToAPI Login: facebookId: ${data.facebookId}")
        performLogin(AuthRequest(facebook = FacebookLoginParams(data.accessToken, data.facebookId)))
    } else {
        view?.showProgress(false, null)
        // A cancel only hides the progress indicator, and no error is shown.
        if (result.error?.type == LoginErrorType.CANCELLED) {
            return
        }
        showError(null, "101 - ${result.error?.type}")
    }
}

fun LoginPresenter.onGoogleAuthResult(result: DataResult<GoogleAuthData>) {
    val data = result.data
    if (data != null) {
        logger.log(LoginPresenter.TAG, "sendGoogleAuthToAPI Login")
        performLogin(AuthRequest(google = GoogleLoginParams(data.accessToken)))
    } else {
        view?.showProgress(false, null)
        if (result.error?.type == LoginErrorType.CANCELLED) {
            return
        }
        showError(null, "100 - ${result.error?.type}")
    }
}
