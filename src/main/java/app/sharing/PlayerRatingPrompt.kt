package app.sharing

/** The role of a player screen's master that shows the rating prompt after playback. */
interface PlayerRatingPrompt {

    /** The prompt waits for the window to turn to [orientation] first (phones in landscape). */
    fun showPrompt(orientation: Int)
}
