package app.signin

import app.result.ActionKind
import app.result.MCError
import app.result.MCResult
import app.sharing.FacebookLoginParams
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * The Facebook login's outcome for a sign-in screen, handed to its [SignInFragmentBase.loginCallback]: the access token
 * with the user's Facebook id, or a cancelled or failed login as an error.
 */
class LoginListener(private val screen: SignInFragmentBase<*, *>) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        screen.loginCallback?.invoke(MCResult(success = FacebookLoginParams(result.accessToken.token, result.accessToken.userId)))
    }

    override fun onCancel() {
        screen.loginCallback?.invoke(MCResult(error = MCError(code = ActionKind.CANCELLED)))
    }

    override fun onError(error: FacebookException) {
        screen.loginCallback?.invoke(MCResult(error = MCError(error.message.orEmpty())))
    }
}
