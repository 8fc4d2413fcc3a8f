package content.model

/**
 * What a share is about (a bundle, a single, a daily, ...) or how it came about (an outgoing
 * share, a free-access share, one that needs a sign-in). Read from the server's type names.
 */
enum class ShareType {
    UNKNOWN,
    BUNDLE,
    SINGLE,
    CHALLENGE,
    COURSE,
    COURSE_SESSION,
    DAILY,
    MOMENT,
    QUOTE,
    FREE_ACCESS,
    LOGIN_REQUIRED,
    SHARE_OUTGOING,
    MEDITATION,
    TALK,
    REFERRAL,
    APP_REFERRAL,
    DEFAULT;

    companion object {
        /** The type named [value] (any case); [UNKNOWN] for null or a name with no type. */
        @JvmStatic
        fun from(value: String?): ShareType =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
