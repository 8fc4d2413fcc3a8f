package playback

import android.app.Notification
import android.app.Service
import androidx.media3.ui.PlayerNotificationManager
import com.daltetia.android.mediaplayer.MediaPlayerEngine
import media.player.NotificationCancelledMessage

/**
 * Keeps the player service in the foreground while its notification is ongoing (playing), lets it
 * go to the background when playback stops, and stops the service when the notification goes.
 */
class MediaNotificationListener(private val engine: MediaPlayerEngine) : PlayerNotificationManager.NotificationListener {

    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        if (ongoing) {
            engine.startForeground(notificationId, notification)
        } else {
            engine.stopForeground(Service.STOP_FOREGROUND_DETACH)
        }
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        engine.logger.logDeferred(NotificationCancelledMessage(notificationId, dismissedByUser, engine), "MediaPlayerEngine")
        engine.stopSelf()
    }
}
