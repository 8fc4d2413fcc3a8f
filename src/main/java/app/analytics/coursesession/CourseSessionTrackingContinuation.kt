/*
 * Tracks one activity event and, when an activity is completed, derives session-level and
 * course-level progress events from it. The order is fixed: track the incoming event, forward it
 * to the backend, fetch the course and session, decide whether the session is finished, update the
 * metadata, then rebuild the properties and send the follow-up events. The event's metadata is
 * changed in place, so each later buildEventParams call sees the freshly fetched progress values.
 */
package app.analytics.coursesession

import app.activity.ActivityEvent
import app.analytics3.AnalyticsEvent as TrackedEvent
import app.format.AnalyticsHelper
import app.model.ItemPayload
import app.result.MCResult
import com.daltetia.android.domain.usecase.common.MCCourse
import com.daltetia.android.domain.usecase.common.MCCourseSession
import ui.AnalyticsEvent

internal class CourseSessionTrackingContinuation(
    val useCase: CourseSessionAnalyticsUseCase,
    val event: ActivityEvent
) {
    suspend fun run(): MCResult {
        useCase.logger.log("CourseSessionAnalyticsUseCase", "event: ${event.event}")

        // track analytics event
        val properties = useCase.buildEventParams(event.activityMetadata, false)
        // This first event carries the session's completed_percent, because useCourseProgress is
        // false.
        AnalyticsHelper.trackEvent(useCase.analytics, event.event, properties)

        // for an activity_completed event, also send it through the track events use case
        if (event.event == AnalyticsEvent.COURSE_ACTIVITY_COMPLETED) {
            // The backend receives the same property map, stamped with the current calendar time.
            val backendEvents = listOf(
                TrackedEvent(
                    event.event.eventName,
                    properties,
                    useCase.timestampUtils.calendar.time
                )
            )
            useCase.trackEventsUseCase.execute(backendEvents)

            // A missing collection or session id is passed as an empty string instead of skipping
            // the fetch.
            val courseResult = useCase.fetchCourseUseCase.execute(event.activityMetadata.collection?.id ?: "")

            val courseSessionResult = useCase.fetchCourseSessionUseCase.execute(event.activityMetadata.extra?.id ?: "")

            // A null success, or a payload of another type, leaves the value null, which leads to
            // the early return below.
            val course = (courseResult.success as ItemPayload?)?.payload as MCCourse?
            val courseSession = (courseSessionResult.success as ItemPayload?)?.payload as MCCourseSession?
            if (course == null || courseSession == null) {
                val logMessage = "error response while fetching course and/or course session - courseError: ${courseResult.error?.message}; courseSessionError: ${courseSessionResult.error?.message}"
                useCase.logger.log("CourseSessionAnalyticsUseCase", logMessage)
                // The session fetch result is returned even when only the course fetch failed.
                return courseSessionResult
            }

            // The session counts as completed only when this activity matches the last entry of
            // the session's activities; last() throws on an empty list.
            val isSessionCompleted = event.activityMetadata.id == courseSession.activities.last().id
            useCase.logger.log("CourseSessionAnalyticsUseCase", "isSessionCompleted: $isSessionCompleted")

            // Writing into extra means the next buildEventParams call reports the fetched
            // completed_activities and completed_percent. Without a session in the metadata, both
            // writes are skipped.
            event.activityMetadata.apply {
                // update activity metadata with up-to-date course_session completed_activities and completed_percent
                extra?.completedActivities = courseSession.userData.completedActivities
                extra?.completedPercent = courseSession.userData.completedPercent
            }

            val sessionProps = useCase.buildEventParams(event.activityMetadata, false)
            if (isSessionCompleted) {
                AnalyticsHelper.trackEvent(useCase.analytics, AnalyticsEvent.COURSE_SESSION_COMPLETED, sessionProps)
                // Any percent at or above 100 counts as completed. For example, 100 leads to
                // COURSE_COMPLETED and 99 leads to COURSE_PROGRESSED.
                val isCourseCompleted = course.userData.completedPercent >= 100
                useCase.logger.log("CourseSessionAnalyticsUseCase", "isCourseCompleted: $isCourseCompleted")
                // course_session completed, track course completed or progressed event
                event.activityMetadata.apply {
                    // update activity metadata with up-to-date collection completed_sessions and completed_percent
                    collection?.position = course.userData.completedSessions
                    // The percent goes into size because buildEventParams(true) reads size as
                    // completed_percent. For example, 75 is reported as "75".
                    collection?.size = course.userData.completedPercent
                }
                val sessionCompletedEventProps = useCase.buildEventParams(event.activityMetadata, true)
                val eventName = if (isCourseCompleted) AnalyticsEvent.COURSE_COMPLETED else AnalyticsEvent.COURSE_PROGRESSED
                AnalyticsHelper.trackEvent(useCase.analytics, eventName, sessionCompletedEventProps)
            } else {
                // user has not completed course_session, track in-progress course_session event
                AnalyticsHelper.trackEvent(useCase.analytics, AnalyticsEvent.COURSE_SESSION_PROGRESSED, sessionProps)
            }
            // The session fetch result becomes the use case's result after the follow-up events
            // are sent.
            return courseSessionResult
        }

        // Any other event type returns an empty success payload after the single tracked event.
        return MCResult(success = ItemPayload(null, null))
    }
}
