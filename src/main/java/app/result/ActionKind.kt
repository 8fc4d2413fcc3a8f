package app.result

/**
 * Error code of an [MCError]. Server codes are read by name (`extensions.code`); codes with no
 * constant become [UNKNOWN].
 */
enum class ActionKind {
    UNKNOWN,

    /** Set on the device when an action needs a signed-in user; not reported as an error. */
    AUTH_REQUIRED_LOCAL
}
