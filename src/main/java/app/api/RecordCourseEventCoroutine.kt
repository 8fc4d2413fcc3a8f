/*
 * Records a course analytics event: activity start and completion go through
 * courseSessionAnalytics.execute, while every other event is logged on the analytics object with
 * parameters built from the request.
 */
package app.api

import app.activity.ActivityEvent
import app.activity.ActivityMetadata
import ui.AnalyticsEvent
import app.format.logEvent

internal class RecordCourseEventCoroutine(
  private val event: AnalyticsEvent,
  private val request: ActivityMetadata,
  private val viewModel: DetailView
) {
  suspend fun run() {
    when (this.event) {
      AnalyticsEvent.COURSE_ACTIVITY_STARTED,
      AnalyticsEvent.COURSE_ACTIVITY_COMPLETED -> {
        val activityEvent = ActivityEvent(this.event, this.request)
        viewModel.courseSessionAnalytics.execute(activityEvent)
      }
      else -> {
        val analytics = viewModel.analytics
        // The parameters come from buildEventParams with its flag set to false.
        analytics.logEvent(event, viewModel.courseSessionAnalytics.buildEventParams(request, false))
      }
    }
  }
}
