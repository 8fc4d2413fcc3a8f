package app.login

import androidx.lifecycle.o0
import app.dialog.AlertData
import app.emaillogin.EmailLoginParams
import app.input.GoogleSignupLoginInput
import app.sharing.FacebookLoginParams
import app.signup.AuthResult
import auth.LoginResult

/**
 * The host the login screens talk to (their master view model): it shows progress and dialogs,
 * runs the Facebook and Google logins on the device, opens the terms and closes the login.
 */
interface LoginScreen {

    /** A Facebook login is asked for: the host runs it and gives the callback posted here its result. */
    val facebookAuthListener: o0<(LoginResult<FacebookLoginParams>) -> Unit>

    /** A Google login is asked for: the host runs it and gives the callback posted here its result. */
    val googleAuthListener: o0<(LoginResult<GoogleSignupLoginInput>) -> Unit>

    /** The account the last login gave; cleared (null) when a login failed. */
    val authResult: o0<AuthResult>

    /** Whether the login's inputs take taps; off while a login is sent. */
    val inputEnabled: o0<Boolean>

    /** The e-mail login waiting for its emailed code (the address it was sent to), null when none is. */
    val loginConfig: EmailLoginParams?

    /** Shows or hides the progress view; a null [verticalBias] centres it. */
    fun showProgress(show: Boolean, verticalBias: Float?)

    /** Shows [data] in a dialog; null shows none. */
    fun showDialog(data: AlertData?)

    /** The user is logged in: the login closes and the app goes on as a logged-in user. */
    fun finishWithSuccess()

    /** The emailed login link for [email] must be confirmed: the host shows where to confirm it. */
    fun onLoginDeepLinkConfirm(email: String)

    /** Opens the support chat for a user who can't log in. */
    fun openIntercomHelp()

    /** Opens the terms and conditions. */
    fun openTerms()

    /** Opens the privacy policy. */
    fun openPrivacyPolicy()

    /** Closes the login screen. */
    fun close()

    /** Closes the screen showing, back to the one under it. */
    fun navigateBack()
}
