package app.enums

import java.util.Locale

/**
 * The stage of working life a user gives in their preferences.
 */
enum class WorkStage {
    FULL_TIME,
    PART_TIME,
    SCHOOL,
    UNEMPLOYED,
    LEADERSHIP,
    RETIRED,
    OTHER;

    companion object {
        /** The work stage named [value] (any case), or null when it is missing or names none. */
        fun from(value: String?): WorkStage? {
            return try {
                valueOf(value?.uppercase(Locale.getDefault()) ?: "")
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
