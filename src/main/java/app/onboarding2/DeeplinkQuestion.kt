/*
 * Plain holder that pairs a deeplink string with a question string.
 */
package app.onboarding2

class DeeplinkQuestion(
    val deeplink: String,
    val question: String
)
