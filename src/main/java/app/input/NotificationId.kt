package app.input

/**
 * The schema's NotificationId enum as the server sends it ([rawValue]): the ids the app's
 * NotificationType names; UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class NotificationId(val rawValue: String) {
    PRACTICE_REMINDER("PRACTICE_REMINDER"),
    DAILY_QUOTE("DAILY_QUOTE"),
    SLEEP_REMINDER("SLEEP_REMINDER"),
    PRODUCT_UPDATES("PRODUCT_UPDATES"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The constant whose raw value is [rawValue], or UNKNOWN__ for a value this build doesn't know. */
        @JvmStatic
        fun safeValueOf(rawValue: String): NotificationId = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
