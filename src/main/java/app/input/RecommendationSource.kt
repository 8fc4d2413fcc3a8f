package app.input

/**
 * The schema's RecommendationSource as the server takes it ([rawValue]): the kind of content the
 * recommendations are for, under the same names as content.ContentSource (DateRangeRequest converts
 * by name). UNKNOWN__ stands for a value this build doesn't know.
 */
enum class RecommendationSource(val rawValue: String) {
    UNKNOWN("UNKNOWN"),
    SINGLE("SINGLE"),
    BUNDLE("BUNDLE"),
    COURSE("COURSE"),
    DAILY("DAILY"),
    CHALLENGE("CHALLENGE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The constant whose raw value is [rawValue], or UNKNOWN__ for a value this build doesn't know. */
        @JvmStatic
        fun fromValue(rawValue: String): RecommendationSource = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
