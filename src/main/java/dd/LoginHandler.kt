package dd

import com.facebook.CallbackManager

/** A screen that signs in with Facebook: results of the login activity go to its [callbackManager]. */
interface LoginHandler {
    fun callbackManager(): CallbackManager
}
