package dd

import android.content.Intent
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import uc.h_2

/** The login manager's result callback (what `LoginManager.registerCallback` registers): the login's result goes to [callback]. */
class d0_2(
    private val loginManager: LoginManager,
    private val callback: FacebookCallback<LoginResult>,
) : h_2 {
    override fun a(resultCode: Int, data: Intent?): Boolean = loginManager.onActivityResult(resultCode, data, callback)
}
