package player

import logging.Logger2

/**
 * Tells its listeners whether the mini player shows (a playback is active). The home activity
 * adds the host view model and makes it the current listener.
 */
class PlayerManager(val logger: Logger2) {
    interface Listener {
        fun updateMiniPlayer(show: Boolean)
    }

    val listeners = mutableListOf<Listener>()

    var currentListener: Listener? = null

    /** Whether a playback is active, which the mini player shows. */
    var isPlaybackActive = false

    fun notifyListeners() {
        listeners.forEach { it.updateMiniPlayer(isPlaybackActive) }
    }

    companion object {
        const val TAG = "PlayerManager"
    }
}
