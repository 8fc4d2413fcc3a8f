package app.result

/** Reason of an [MCError], read by name from the server's `extensions.reason`. */
enum class ErrorReason {
    UNKNOWN,
    EMAIL_REQUIRED,
    INVALID_EMAIL
}
