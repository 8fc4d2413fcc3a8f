package app.result

/**
 * Error code of an [MCError]. Server codes are read by name (`extensions.code`); codes with no
 * constant become [UNKNOWN].
 */
enum class ActionKind {
    UNKNOWN,

    /** Set on the device when an action needs a signed-in user; not reported as an error. */
    AUTH_REQUIRED_LOCAL,

    /** Set on the device when the user closed a sign-in before it ended. */
    CANCELLED,

    /** A login's emailed link was not confirmed yet. */
    USER_SELECTED_NO,

    /** No user has the account a login names. */
    USER_NOT_FOUND,

    /** The user a login names can't log in. */
    INVALID_USER,

    /** A login request lacked what it needs (see the error's reason). */
    INVALID_REQUEST,

    /** The request's sign-in (token or code) was missing or wrong (HTTP 401). */
    UNAUTHENTICATED,

    /** The signed-in user may not do what the request asks (HTTP 403). */
    FORBIDDEN
}
