/*
 * Pairs an analytics event with the activity metadata it concerns.
 */
package app.activity

import ui.AnalyticsEvent

class ActivityEvent(
    val event: AnalyticsEvent,
    val activityMetadata: ActivityMetadata
)
