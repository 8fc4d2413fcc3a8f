package app.input

/**
 * The schema's notification delivery channel as the server sends it ([rawValue]): the channels the
 * app's NotificationDelivery names; UNKNOWN__ stands for a value added to the schema after this
 * build.
 */
enum class NotificationChannel(val rawValue: String) {
    PUSH("PUSH"),
    EMAIL("EMAIL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The constant whose raw value is [rawValue], or UNKNOWN__ for a value this build doesn't know. */
        @JvmStatic
        fun safeValueOf(rawValue: String): NotificationChannel = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
