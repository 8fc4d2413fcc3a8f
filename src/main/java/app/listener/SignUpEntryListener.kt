package app.listener

import androidx.lifecycle.o0
import app.dialog.AlertData
import app.dialog.ErrorDialogData
import app.input.GoogleSignupLoginInput
import app.login.LoginScreen
import app.sharing.FacebookLoginParams
import auth.LoginResult

/**
 * The host the sign-up screen talks to (its master view model): the login screens' host, which
 * also runs the Facebook and Google logins for a sign-up and goes on once the account exists.
 */
interface SignUpEntryListener : LoginScreen {

    /** What the host knows of the user signing up. */
    val linkedUserInfoVl: LinkedUserInfo

    /** The dialog showing; cleared (null) once the screen handed its dialog over. */
    val dialogLiveEvent: o0<AlertData>

    /** Shows an error dialog with its actions. */
    fun showErrorDialog(data: ErrorDialogData)

    /** Runs a Facebook login on the device and gives [callback] its result. */
    fun observeFacebookLogin(callback: (LoginResult<FacebookLoginParams>) -> Unit)

    /** Runs a Google login on the device and gives [callback] its result. */
    fun observeGoogleLogin(callback: (LoginResult<GoogleSignupLoginInput>) -> Unit)

    /** The account was made: the sign-up closes and the app goes on as the new user. */
    fun onSignUpCompleted()

    /** The address [email] has an account: the host goes on with the e-mail login for it. */
    fun proceedWithEmail(email: String)
}
