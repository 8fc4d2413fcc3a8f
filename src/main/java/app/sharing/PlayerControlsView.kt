package app.sharing

/**
 * The role of a player screen's master that shows or hides the player's controls: the player view
 * model tells it when its controls state changes ([animate]: fade the change in or out).
 */
interface PlayerControlsView {

    /** The player's controls show. */
    fun showPlayerControlsView(animate: Boolean)

    /** The player's controls hide. */
    fun hidePlayerControlsView(animate: Boolean)

    /** Whether the player shows its playback controls at all (an episode never does). */
    fun setControlsVisible(visible: Boolean)
}
