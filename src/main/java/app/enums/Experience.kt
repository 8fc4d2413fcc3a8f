package app.enums

import java.util.Locale

/**
 * How much the user has practised before, as their preferences hold it.
 */
enum class Experience {
    NEVER,
    TRIED,
    SOMETIMES,
    REGULARLY;

    companion object {
        /** The experience named [value] (any case), or null when it is missing or names none. */
        fun from(value: String?): Experience? {
            return try {
                valueOf(value?.uppercase(Locale.getDefault()) ?: "")
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
