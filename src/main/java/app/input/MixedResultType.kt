package app.input

/**
 * The schema's MixedResultType enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class MixedResultType(val rawValue: String) {
    MOMENT("MOMENT"),
    TALK("TALK"),
    GUIDED("GUIDED"),
    COURSE("COURSE"),
    MIXED_SINGLE("MIXED_SINGLE"),
    MIXED("MIXED"),
    MIXED_SERIES("MIXED_SERIES"),
    SERIES("SERIES"),
    BUNDLE("BUNDLE"),
    TOPIC("TOPIC"),
    FEATURE("FEATURE"),
    SOUND("SOUND"),
    MUSIC("MUSIC"),
    ROUTINE("ROUTINE"),
    PRODUCER("PRODUCER"),
    QUICK_LINK("QUICK_LINK"),
    PLAYLIST("PLAYLIST"),
    EPISODE("EPISODE"),
    POSTER("POSTER"),
    MASTERCLASS("MASTERCLASS"),
    GRATITUDE("GRATITUDE"),
    BREATHWORK("BREATHWORK"),
    PODCAST("PODCAST"),
    DAILY_MOMENT("DAILY_MOMENT"),
    UNKNOWN("UNKNOWN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The constant whose raw value is [rawValue], or UNKNOWN__ for a value this build doesn't know. */
        @JvmStatic
        fun safeValueOf(rawValue: String): MixedResultType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /** The constant whose raw value is [rawValue], or UNKNOWN__ for a value this build doesn't know. */
        @JvmStatic
        fun fromRawValue(rawValue: String): MixedResultType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /** The constant whose raw value is [rawValue], or UNKNOWN__ for a value this build doesn't know. */
        @JvmStatic
        fun fromValue(rawValue: String): MixedResultType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
