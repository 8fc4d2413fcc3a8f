package app.dispatch2

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

/**
 * Stands for media3's player as its audio renderer's reports update it: [playWhenReady] holds the
 * skip-silence state the renderer last reported (listeners hear of a change only), [eventSink] the
 * player's listeners.
 */
class PlayerImpl(@JvmField val eventSink: ListenerSet<Player.Listener>) {
    @JvmField
    var playWhenReady: Boolean = false
}
