package app.sharing

import app.rating.RatingRepository

/** The role of a player screen's master that shows the rating after playback. */
interface PlayerRatingView {

    /**
     * Shows the rating for [rating] (which gets the user's answer back); false when no rating
     * shows, and the player goes on without it.
     */
    fun onRatingRequested(rating: RatingRepository): Boolean
}
