package scheduling

import app.analytics.media.MediaAnalyticsTracker
import java.util.TimerTask

/**
 * The media session's one-shot timeout, scheduled by [MediaAnalyticsTracker.scheduleTimeout] 15 s
 * after a session starts; a later schedule cancels it. When it fires, the tracker no longer holds
 * it as its pending timeout.
 */
class TimeoutTask(private val tracker: MediaAnalyticsTracker) : TimerTask() {

    override fun run() {
        if (tracker.timeoutTask === this) {
            tracker.timeoutTask = null
        }
    }
}
