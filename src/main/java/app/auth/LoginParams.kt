package app.auth

import app.sharing.FacebookLoginParams

/**
 * What a login sends: a Facebook account ([facebook]), else a passwordless login by [email] with
 * the emailed [token] once the user has it.
 */
class LoginParams(val email: String = "", val token: String? = null, val facebook: FacebookLoginParams? = null)
