package dd

import com.facebook.login.LoginManager

/** The Facebook SDK's login manager under its obfuscated names: `h0_2.c.u()` is `LoginManager.getInstance()`. */
class h0_2 {
    companion object c {
        fun u(): LoginManager = LoginManager.getInstance()
    }
}
