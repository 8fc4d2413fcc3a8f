/*
 * Base activity for sign-in screens that receives Google and Facebook login results. onCreate must
 * run first: it builds the callback manager, registers a Facebook login handler and creates the
 * Google client. onActivityResult then reports a Google result to loginCallback and forwards all
 * other request codes to the callback manager.
 */
package app.signin

import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.daltetia.android.R
import app.base.BaseActivity
import app.base.BaseViewModel
import app.result.MCError
import app.result.MCResult
import app.sharing.AccessTokenParams
import com.facebook.FacebookException
import dd.d0_2
import com.facebook.login.LoginManager
import f4.e_2
import uc.h_2
import com.facebook.internal.CallbackManagerImpl
import uc.j_2

/**
 * Sign in flow's base class
 * */
abstract class SignInFragmentBase<VM : BaseViewModel, B : e_2> : BaseActivity<VM, B>() {

    var callbackManager: j_2? = null
    var googleSignInClient: GoogleSignInClient? = null
    /**
     * Set from outside this class. While it is null, results pass without notice.
     */
    var loginCallback: ((MCResult) -> Unit)? = null
    var logoutCallback: ((MCResult) -> Unit)? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_SIGN_IN_GOOGLE) {
            try {
                // getResult throws ApiException when the sign-in task failed, and the catch below
                // reports that as an error.
                val signInAccount = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                logger.log(TAG, "onActivityResult Login - email: ${signInAccount?.email}")
                // An account without an ID token also counts as a failure, and the client is
                // signed out before the error is reported.
                if (signInAccount != null && signInAccount.idToken != null) {
                    loginCallback?.invoke(MCResult(success = AccessTokenParams(signInAccount.idToken!!)))
                } else {
                    googleSignInClient?.signOut()
                    loginCallback?.invoke(MCResult(error = MCError()))
                }
            } catch (e: ApiException) {
                logger.logError(TAG, "ApiException during google sign in: ", e)
                googleSignInClient?.signOut()
                loginCallback?.invoke(MCResult(error = MCError()))
            }
        } else {
            // Forward the result to the callback registered for this request code, else to the static one
            val manager = callbackManager
            if (manager != null) {
                // The callback is looked up by request code in the manager's own table first, then
                // in j_2.c under the j_2.b lock. Without a callback manager nothing is forwarded.
                val callback = manager.a[requestCode] as h_2?
                if (callback == null) {
                    val staticCallback = synchronized(j_2.b) {
                        j_2.c[requestCode] as h_2?
                    }
                    staticCallback?.a(resultCode, data)
                } else {
                    callback.a(resultCode, data)
                }
            }
        }

        // The superclass receives every result, after the handling above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackManager = j_2()
        val loginManager = LoginManager.getInstance()
        val manager = callbackManager
        val loginListener = LoginListener(this)
        if (manager !is j_2) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        // Route login results to the login listener
        val loginRequestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        // The else branch of onActivityResult finds the d0_2 stored here when a Facebook login
        // result arrives.
        manager.a[loginRequestCode] = d0_2(loginManager, loginListener)

        // requestIdToken with the web client id lets the signed-in account carry the ID token that
        // onActivityResult checks.
        val gso = GoogleSignInOptions.Builder()
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .requestProfile()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    companion object {
        /**
         * Only this request code is handled as a Google result. All other codes go to the callback
         * manager.
         */
        const val RC_SIGN_IN_GOOGLE = 1
        const val TAG = "SignInFragmentBase"
    }
}
