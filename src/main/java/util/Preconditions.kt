package util

/** Argument checks: [requireNonNull] throws IllegalArgumentException with [message] for a null value. */
object Preconditions {
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = io.sentry.util.Objects.requireNonNull(value, message)
}
