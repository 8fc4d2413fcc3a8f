package app.format

import ui.Analytics2
import ui.AnalyticsEvent

/** Tracks [event] with [properties], as [AnalyticsHelper.trackEvent] does. */
fun Analytics2.logEvent(event: AnalyticsEvent, properties: Map<String, *>?) =
    AnalyticsHelper.trackEvent(this, event, properties)
