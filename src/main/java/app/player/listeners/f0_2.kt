package app.player.listeners

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.ui.PlayerNotificationManager

/**
 * The playback notification: media3's [PlayerNotificationManager] under the short member names
 * the engine sets. Each flag starts at media3's default; writing one hands the new value to
 * media3, and [b] rebuilds the notification.
 */
class f0_2(
    context: Context,
    channelId: String,
    notificationId: Int,
    mediaDescriptionAdapter: MediaDescriptionAdapter,
    notificationListener: NotificationListener?,
    smallIconResourceId: Int,
    playActionIconResourceId: Int,
    pauseActionIconResourceId: Int,
    stopActionIconResourceId: Int,
    rewindActionIconResourceId: Int,
    fastForwardActionIconResourceId: Int,
    previousActionIconResourceId: Int,
    nextActionIconResourceId: Int,
) : PlayerNotificationManager(
    context,
    channelId,
    notificationId,
    mediaDescriptionAdapter,
    notificationListener,
    null,
    smallIconResourceId,
    playActionIconResourceId,
    pauseActionIconResourceId,
    stopActionIconResourceId,
    rewindActionIconResourceId,
    fastForwardActionIconResourceId,
    previousActionIconResourceId,
    nextActionIconResourceId,
    null,
) {

    /** Message 0 asks for the notification to be rebuilt. */
    @JvmField
    val f = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 0) invalidate()
        message.what == 0
    }

    /** Previous-item action. */
    var t = true
        set(value) { field = value; setUsePreviousAction(value) }

    /** Next-item action. */
    var u = true
        set(value) { field = value; setUseNextAction(value) }

    /** Previous-item action in the compact view. */
    var v = false
        set(value) { field = value; setUsePreviousActionInCompactView(value) }

    /** Next-item action in the compact view. */
    var w = false
        set(value) { field = value; setUseNextActionInCompactView(value) }

    /** Rewind action. */
    var x = true
        set(value) { field = value; setUseRewindAction(value) }

    /** Fast-forward action. */
    var y = true
        set(value) { field = value; setUseFastForwardAction(value) }

    /** Rewind action in the compact view. */
    var z = false
        set(value) { field = value; setUseRewindActionInCompactView(value) }

    /** Fast-forward action in the compact view. */
    var A = false
        set(value) { field = value; setUseFastForwardActionInCompactView(value) }

    /** Lock-screen visibility (NotificationCompat.VISIBILITY_*). */
    var G = 0
        set(value) { field = value; setVisibility(value) }

    /** Priority (NotificationCompat.PRIORITY_*). */
    var H = -1
        set(value) { field = value; setPriority(value) }

    /** Rebuilds the notification. */
    fun b() = invalidate()

    /** Shows the notification for [player]; null takes it away. */
    fun c(player: Player?) = setPlayer(player)
}
