package app.input

/**
 * The schema's AnimationType enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class AnimationType(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The constant whose raw value is [rawValue], or UNKNOWN__ for a value this build doesn't know. */
        @JvmStatic
        fun safeValueOf(rawValue: String): AnimationType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
