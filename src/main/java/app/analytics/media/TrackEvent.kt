/*
 * Immutable record of a sent analytics event, a snapshot of its properties and its send time in
 * milliseconds.
 */
package app.analytics.media

import ui.AnalyticsEvent

data class TrackEvent(
    val event: AnalyticsEvent,
    val properties: Map<String, Any>,
    val timestamp: Long
)
