package player

import app.model3.SingleMedia
import kotlin.jvm.internal.Ref
import playback.PlaybackProgressListener

/**
 * What the engine's progress tick updates, held by the engine as its progress listener: [kind] 0
 * is the full player, any other the playlist player; [repository] is that player screen, [item]
 * the chapter playing and [holder] the binding of the chapter row whose seek bar the tick moves.
 */
class PlayerArgs(
    val item: SingleMedia,
    val repository: Any,
    val holder: Ref.ObjectRef<*>,
    val kind: Int
) : PlaybackProgressListener
