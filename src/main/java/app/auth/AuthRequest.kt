package app.auth

import app.emaillogin.EmailLoginParams
import app.input.GoogleSignupLoginInput as GoogleLoginParams
import app.sharing.FacebookLoginParams

/**
 * What a login sends: a Facebook account ([facebook]), a Google account ([google]), else a
 * passwordless login by [email] (with the emailed token once the user has it).
 */
class AuthRequest(
    val email: EmailLoginParams? = null,
    val facebook: FacebookLoginParams? = null,
    val google: GoogleLoginParams? = null
)
