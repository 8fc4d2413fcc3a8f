package app.input

/**
 * The schema's series (tag) type as the server sends it ([rawValue]); UNKNOWN__ stands for a value
 * added to the schema after this build.
 */
enum class SeriesType(val rawValue: String) {
    TOPIC("TOPIC"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The constant whose raw value is [rawValue], or UNKNOWN__ for a value this build doesn't know. */
        @JvmStatic
        fun safeValueOf(rawValue: String): SeriesType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
