package app.signup

/**
 * How a user signs up: with an Apple, e-mail, Facebook or Google account (the four the sign-up
 * screen finishes alike), or as a guest.
 */
enum class AuthProvider {
    APPLE,
    EMAIL,
    FACEBOOK,
    GOOGLE,
    ANONYMOUS
}
