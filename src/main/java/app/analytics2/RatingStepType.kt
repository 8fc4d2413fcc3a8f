package app.analytics2

/**
 * The steps of the rating sheet, as pushed on its [NavigationState.viewStack]: the star rating
 * (general, or for the session just played, whose skip is tracked) and the message the stars lead
 * to. The sheet draws every step on the stack, in order.
 */
object RatingStepType {
    const val GENERAL_RATING = "general_rating"
    const val SESSION_RATING = "session_rating"
    const val LOW_RATING_MESSAGE = "low_rating_message"
    const val MODERATE_RATING_MESSAGE = "moderate_rating_message"
    const val HIGH_RATING_MESSAGE = "high_rating_message"
    const val REQUEST_APP_REVIEW = "request_app_review"
    const val SHARE_DISCOVERY = "share_discovery"
}
