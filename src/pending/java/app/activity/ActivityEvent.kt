package app.activity

import app.analytics.AnalyticsEvent

/**
 * Pairs an analytics event with its activity metadata, and neither may be null.
 */
class ActivityEvent(
    val event: AnalyticsEvent,
    val activityMetadata: ActivityMetadata
)
