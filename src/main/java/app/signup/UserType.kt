package app.signup

/**
 * The kind of user the auth token names in its user-type claim. ANONYMOUS is a user who signed up
 * without an account; no token, a token with no claim, or a claim the app does not know, gives UNKNOWN.
 * The curating use case picks its branch by this order, and the last one, UNKNOWN (no user), signs a
 * guest up; ordinals 1 to 3 are claims no file names (1 reloads the session after the preferences are
 * stored, 2 and 3 store them as ANONYMOUS does).
 */
enum class UserType {
    ANONYMOUS,
    USER_TYPE_1,
    USER_TYPE_2,
    USER_TYPE_3,
    UNKNOWN
}
