package app.login

import app.auth.AuthRequest
import app.googlelogin.GoogleLoginParams
import app.result.AuthErrorCode
import app.result.DataResult
import app.social.FacebookAuthData
import app.social.GoogleAuthData
import io.sentry.p3_2

fun LoginPresenter.onFacebookAuthResult(result: DataResult<FacebookAuthData>) {
    val data = result.success
    if (data != null) {
        logger.log(TAG, "sendFacebookAuthToAPI Login: facebookId: ${data.facebookId}")
        performLogin(AuthRequest(facebook = p3_2(data.accessToken, data.facebookId)))
    } else {
        // Hides the progress the button click showed, before the cancel return.
        view?.showProgress(false, null)
        // A user cancel ends quietly. Other failures show "101 - " plus the code, which reads
        // "null" when no error is set.
        if (result.error?.code == AuthErrorCode.CANCELLED) {
            return
        }
        showError(null, "101 - ${result.error?.code}")
    }
}

fun LoginPresenter.onGoogleAuthResult(result: DataResult<GoogleAuthData>) {
    val data = result.success
    if (data != null) {
        logger.log(TAG, "sendGoogleAuthToAPI Login")
        performLogin(AuthRequest(google = GoogleLoginParams(data.accessToken)))
    } else {
        view?.showProgress(false, null)
        if (result.error?.code == AuthErrorCode.CANCELLED) {
            return
        }
        // Same as Facebook, with prefix "100".
        showError(null, "100 - ${result.error?.code}")
    }
}
