/*
 * Builds the cancelled-notification log text on demand. The engine's binder count is read each
 * time it is invoked, not when the object is created.
 */
package media.player

import com.daltetia.android.mediaplayer.MediaPlayerEngine

class NotificationCancelledMessage(
    private val notificationId: Int,
    private val dismissedByUser: Boolean,
    private val mediaPlayerEngine: MediaPlayerEngine): () -> String {
    override fun invoke(): String =
        "Media Service - onNotificationCancelled - " +
        "id: $notificationId; " +
        "dismissedByUser: $dismissedByUser; " +
        "bindingCounter: ${mediaPlayerEngine.binderCount.get()}"
}
