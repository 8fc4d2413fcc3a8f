package app.login

/** Why a Facebook or Google login gave no account: the user cancelled it, or it failed. */
enum class LoginErrorType {
    UNKNOWN,
    CANCELLED
}
