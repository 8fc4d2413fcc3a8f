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
}
