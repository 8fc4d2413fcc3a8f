package app.model.notification

import java.util.Locale

/**
 * The kinds of notification a user can switch on or off in the profile. The names are the ids the
 * server gives each notification setting.
 */
enum class NotificationType {
    PRACTICE_REMINDER,
    DAILY_QUOTE,
    SLEEP_REMINDER,
    PRODUCT_UPDATES;

    companion object {
        /** The type named [value] (any case), or null for a name this version does not know. */
        fun from(value: String?): NotificationType? {
            return try {
                valueOf(value?.uppercase(Locale.ROOT) ?: "")
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
