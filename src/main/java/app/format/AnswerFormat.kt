package app.format

/**
 * The answers of a multiple-choice onboarding question as one event value: the items joined with
 * a comma and a space ("a, b"); an empty list gives an empty string.
 */
fun formatAnswerList(answers: List<String>): String = answers.joinToString(", ")
