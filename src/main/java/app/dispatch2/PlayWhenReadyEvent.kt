package app.dispatch2

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

/** What a player tells each listener: kind 1, that skipping silence was turned on or off ([value]). */
class PlayWhenReadyEvent(private val value: Boolean, private val kind: Int) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) {
        if (kind == 1) {
            listener.onSkipSilenceEnabledChanged(value)
        }
    }
}
