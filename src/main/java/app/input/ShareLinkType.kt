package app.input

/**
 * The schema's ShareLinkType enum as the server sends it ([rawValue]): what a share link is for, under
 * the type names content.model.ShareType reads back. UNKNOWN__ stands for a value added to the schema
 * after this build.
 */
enum class ShareLinkType(val rawValue: String) {
    BUNDLE("BUNDLE"),
    SINGLE("SINGLE"),
    CHALLENGE("CHALLENGE"),
    COURSE("COURSE"),
    COURSE_SESSION("COURSE_SESSION"),
    DAILY("DAILY"),
    MOMENT("MOMENT"),
    QUOTE("QUOTE"),
    FREE_ACCESS("FREE_ACCESS"),
    LOGIN_REQUIRED("LOGIN_REQUIRED"),
    SHARE_OUTGOING("SHARE_OUTGOING"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The constant whose raw value is [rawValue], or UNKNOWN__ for a value this build doesn't know. */
        @JvmStatic
        fun safeValueOf(rawValue: String): ShareLinkType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
