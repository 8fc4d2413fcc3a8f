package formatting

import java.util.Locale

/**
 * The text as a form field shows it: its first letter in upper case, the rest as given (the
 * joined names of the personal-info summary, "sleep, Focus" -> "Sleep, Focus"). An empty text
 * stays empty.
 */
fun toDisplayText(text: String): String =
    text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
