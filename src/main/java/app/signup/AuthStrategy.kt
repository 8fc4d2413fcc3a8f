package app.signup

/**
 * How the session was signed in or up, as the server names it in the auth payload's `strategy`:
 * one constant per sign-in input the login, signup and become mutations take.
 */
enum class AuthStrategy {
    ANONYMOUS,
    PASSWORDLESS,
    FACEBOOK,
    GOOGLE,
    APPLE
}
