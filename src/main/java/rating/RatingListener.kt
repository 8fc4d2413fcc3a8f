package rating

import app.rating.RatingRepository

/**
 * The host that shows the rating sheet after playback: the player asks it to, and the sheet hands
 * the rating back through the callback the host keeps meanwhile.
 */
interface RatingListener {

    /** The callback of the playback being rated; null when no rating was asked for. */
    val ratingCallback: RatingRepository?

    /** Shows the rating sheet for [rating] and keeps it; false when this user is not asked to rate. */
    fun onRatingRequested(rating: RatingRepository): Boolean

    /** Opens the survey at [surveyUrl] (the rating's follow-up questions). */
    fun openSurvey(surveyUrl: String)

    /** Asks for the store's in-app review, when this user is to be asked. */
    fun maybeRequestInAppReview()

    /** Opens the app's store page, for the user to share or rate it. */
    fun shareAppLink()
}
