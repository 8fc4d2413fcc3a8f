package app.input

/**
 * The schema's ChannelType enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class ChannelType(val rawValue: String) {
    TEACHER("TEACHER"),
    ORGANIZATION("ORGANIZATION"),
    SYSTEM("SYSTEM"),
    ARTIST("ARTIST"),
    VOICE_ARTIST("VOICE_ARTIST"),
    AUTHOR("AUTHOR"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The constant whose raw value is [rawValue], or UNKNOWN__ for a value this build doesn't know. */
        @JvmStatic
        fun safeValueOf(rawValue: String): ChannelType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
