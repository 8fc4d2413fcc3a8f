package app.dispatch2

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

/** The volume-changed event: tells a listener the player's volume is now [volume]. */
class z_2(private val volume: Float) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) {
        listener.onVolumeChanged(volume)
    }
}
