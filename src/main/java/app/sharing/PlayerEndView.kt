package app.sharing

import playerview.UpgradeNavigationArgs

/** The role of a player screen's master that closes the player when it is done. */
interface PlayerEndView {

    /** Playback ended and no rating shows: the player closes. */
    fun showEnd()

    /** The player closes. */
    fun close()

    /** Locked content: the player leaves for the plans the user can upgrade to ([args]). */
    fun navigateToUpgrade(args: UpgradeNavigationArgs)
}
