package app.rating

/**
 * The player's side of the rating its host shows after playback (the host keeps it as its rating
 * callback): the host hands the rating the user gave back to it.
 */
interface RatingRepository {

    /** The user rated the content [integer] (null: dismissed without a rating). */
    fun onProgress(integer: Int?)
}
