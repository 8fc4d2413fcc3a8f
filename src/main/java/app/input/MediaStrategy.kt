package app.input

/**
 * The schema's sign-in strategy enum (an auth payload's strategy) as the server sends it ([rawValue]);
 * UNKNOWN__ stands for a value added to the schema after this build.
 */
enum class MediaStrategy(val rawValue: String) {
    ANONYMOUS("ANONYMOUS"),
    PASSWORDLESS("PASSWORDLESS"),
    FACEBOOK("FACEBOOK"),
    GOOGLE("GOOGLE"),
    APPLE("APPLE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The constant whose raw value is [rawValue], or UNKNOWN__ for a value this build doesn't know. */
        @JvmStatic
        fun safeValueOf(rawValue: String): MediaStrategy = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
