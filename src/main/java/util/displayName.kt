package util

import app.enums.TimeOfDay

/**
 * The time of day as a word ("Morning", "Afternoon", "Evening"): its name with only the first
 * letter upper-cased.
 */
val TimeOfDay.displayName: String
    get() = name.lowercase().replaceFirstChar { it.uppercase() }
