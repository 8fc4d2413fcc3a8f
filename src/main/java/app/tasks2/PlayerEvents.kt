package app.tasks2

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

/** Sends [event] to every listener now, as player event [eventFlag] (a Player.EVENT_* value). */
fun ListenerSet<Player.Listener>.dispatch(eventFlag: Int, event: ListenerSet.Event<Player.Listener>) =
    sendEvent(eventFlag, event)
