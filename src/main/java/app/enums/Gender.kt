package app.enums

import java.util.Locale

/**
 * The gender a user gives in their preferences.
 */
enum class Gender {
    MALE,
    FEMALE,
    NON_BINARY,
    OTHER;

    companion object {
        /** The gender named [value] (any case), or null when it is missing or names none. */
        fun from(value: String?): Gender? {
            return try {
                valueOf(value?.uppercase(Locale.getDefault()) ?: "")
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
