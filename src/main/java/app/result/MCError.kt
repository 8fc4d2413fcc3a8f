package app.result

/**
 * An error content data class.
 *
 * @property [message] [String] the error message.
 * @property [code] [ActionKind] an error code which identifies the error.
 * @property [reason] [ErrorReason] the reason for the error.
 */
class MCError(
    val message: String = "",
    val code: ActionKind = ActionKind.UNKNOWN,
    val reason: ErrorReason = ErrorReason.UNKNOWN
) {
    /**
     * Two MCError values built from defaults are equal, since every field is compared, message
     * included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MCError) return false

        if (message != other.message) return false
        if (code != other.code) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields fold as message, code, then reason, each step multiplying by 31.
        var result = message.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "MCError(message=$message, code=$code, reason=$reason)"
    }


}
