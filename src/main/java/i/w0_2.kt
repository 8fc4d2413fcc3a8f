package i

import android.app.Notification
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * Builds the download notifications (as media3's DownloadNotificationHelper does) with the
 * builder [d].
 */
class w0_2 {
    @JvmField
    var d: NotificationCompat.Builder? = null

    /**
     * A notification with [smallIcon], the title [titleStringId] (0 for none), [message] as its
     * text, a progress bar of [currentProgress] out of [maxProgress] (or an indeterminate one),
     * [ongoing] and [showWhen].
     */
    fun l(
        context: Context,
        smallIcon: Int,
        message: String?,
        titleStringId: Int,
        maxProgress: Int,
        currentProgress: Int,
        indeterminateProgress: Boolean,
        ongoing: Boolean,
        showWhen: Boolean,
    ): Notification {
        val builder = d!!
        builder.setSmallIcon(smallIcon)
        builder.setContentTitle(if (titleStringId == 0) null else context.resources.getString(titleStringId))
        builder.setStyle(message?.let { NotificationCompat.BigTextStyle().bigText(it) })
        builder.setProgress(maxProgress, currentProgress, indeterminateProgress)
        builder.setOngoing(ongoing)
        builder.setShowWhen(showWhen)
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }
        return builder.build()
    }
}
