package app.input

/**
 * The schema's NextAction enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class NextAction(val rawValue: String) {
    NEXT("NEXT"),
    DEEP_LINK("DEEP_LINK"),
    NEXT_SHEET("NEXT_SHEET"),
    CLOSE("CLOSE"),
    LOAD_MORE("LOAD_MORE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The constant whose raw value is [rawValue], or UNKNOWN__ for a value this build doesn't know. */
        @JvmStatic
        fun safeValueOf(rawValue: String): NextAction = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
