package auth

import app.login.LoginErrorType

/** Why a Facebook or Google login gave no account ([LoginErrorType.UNKNOWN] when it just failed). */
class LoginError(val type: LoginErrorType = LoginErrorType.UNKNOWN)
