package app.input

/**
 * The schema's PracticeTimeOfDay enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class PracticeTimeOfDay(val rawValue: String) {
    MORNING("MORNING"),
    AFTERNOON("AFTERNOON"),
    EVENING("EVENING"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The constant whose raw value is [rawValue], or UNKNOWN__ for a value this build doesn't know. */
        @JvmStatic
        fun parse(rawValue: String): PracticeTimeOfDay = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
