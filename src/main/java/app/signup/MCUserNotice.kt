package app.signup

/**
 * A piece of the user's account the server reports as missing (the user's `missingInfo`). A value
 * the app does not know maps to UNKNOWN.
 */
enum class MCUserNotice {
    EMAIL,
    UNKNOWN
}
