package app.format

/**
 * The answers of a multiple-choice onboarding question as one event value: the items joined with
 * a comma and a space ("a, b"); an empty list gives an empty string.
 */
fun formatAnswerList(answers: List<String>): String = answers.joinToString(", ")

/** A content's average rating as the details header shows it, one decimal ("4.5"); empty when there is none. */
fun Double?.formatRating(): String = this?.let { String.format(java.util.Locale.US, "%.1f", it) }.orEmpty()
