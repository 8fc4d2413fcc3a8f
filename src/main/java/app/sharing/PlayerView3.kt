package app.sharing

/**
 * The role of a player screen's master that holds the window the player plays in: whether the
 * screen stays on, whether playback is active, the orientation asked for (an
 * `android.content.pm.ActivityInfo` value) and whether the player's background shows.
 */
interface PlayerView3 {

    /** Keeps the screen on while [on] (during playback). */
    fun setScreenOn(on: Boolean)

    /** Whether the player is playing. */
    fun setPlaybackActive(active: Boolean)

    /** Asks the window for the [orientation] (e.g. portrait before the rating shows). */
    fun setRequestedOrientation(orientation: Int)

    /** The same as [setRequestedOrientation], under the name the full player calls. */
    fun setScreenOrientation(orientation: Int)

    /** Whether the player's background image shows behind it (not with the sleepy theme, but for videos). */
    fun setBackgroundVisible(visible: Boolean)
}
