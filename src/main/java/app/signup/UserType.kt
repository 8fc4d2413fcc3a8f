package app.signup

/**
 * The kind of user the auth token names in its user-type claim. ANONYMOUS is a user who signed up
 * without an account; a token with no claim, or a claim the app does not know, gives UNKNOWN.
 */
enum class UserType {
    ANONYMOUS,
    UNKNOWN
}
