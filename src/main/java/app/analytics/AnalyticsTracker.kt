package app.analytics

import app.deeplink.ScreenEvent
import kotlinx.coroutines.launch
import ui.Analytics2

/** Sends screen events on the app's analytics. */
object AnalyticsTracker {

    /**
     * Sends [event] as a view of its screen on [analytics], with [properties] as the page
     * properties; null sends the screen name alone as `page_name`. Runs on the analytics scope, so
     * closing the screen right after does not cancel the send.
     */
    @JvmStatic
    fun track(analytics: Analytics2, event: ScreenEvent, properties: Map<String, Any>?) {
        analytics.scope.launch {
            analytics.sendScreenView(properties ?: mapOf("page_name" to event.screenName), event.screenName)
        }
    }
}
