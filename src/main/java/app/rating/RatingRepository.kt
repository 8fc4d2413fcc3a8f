package app.rating

import app.analytics2.ContentEvent

/**
 * The player's side of the rating its host shows after playback (the host keeps it as its rating
 * callback): the host hands the rating the user gave back to it.
 */
interface RatingRepository {

    /** The user rated the content [integer] (null: dismissed without a rating). */
    fun onProgress(integer: Int?)

    /** Whether this is the app's general rating rather than the rating of content just played. */
    fun isGeneralRating(): Boolean

    /** The content just played that the rating is for, one entry a single. */
    fun getRatedSingles(): List<ContentEvent>

    /** The rated content's items (the rating is sent for their content ids): the rated singles. */
    fun getItems(): List<ContentEvent> = getRatedSingles()
}
