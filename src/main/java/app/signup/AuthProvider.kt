package app.signup

/** How a user signs up: with e-mail and password, a Facebook or Google account, or as a guest. */
enum class AuthProvider {
    EMAIL,
    FACEBOOK,
    GOOGLE,
    ANONYMOUS
}
