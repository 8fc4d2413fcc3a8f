/*
 * Builds analytics property maps from an activity's metadata and runs course-session tracking off
 * the calling thread. resolveWith switches to the IO dispatcher and hands the event to
 * CourseSessionTrackingContinuation, which calls back into buildEventParams several times as it
 * updates the metadata. buildEventParams reads session fields from metadata.extra and course
 * fields from metadata.collection, and it adds each group only when that part is present.
 */
package app.analytics.coursesession

import app.activity.ActivityEvent
import app.activity.ActivityMetadata
import app.analytics3.TrackEventsUseCase
import app.course3.FetchCourseUseCase
import logging.Logger2
import app.model.ItemPayload
import app.parcel.MCAppAnalytics
import app.reporting.CrashReporter
import app.result.MCResult
import app.usecase3.LoggingUseCase
import app.util3.CalendarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import session.usecase.FetchCourseSessionUseCase
import ui.Analytics2
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class CourseSessionAnalyticsUseCase @Inject constructor(
    logger: Logger2,
    errorReporting: CrashReporter,
    val analytics: Analytics2,
    val timestampUtils: CalendarHelper,
    val trackEventsUseCase: TrackEventsUseCase,
    val fetchCourseUseCase: FetchCourseUseCase,
    val fetchCourseSessionUseCase: FetchCourseSessionUseCase
): LoggingUseCase<ActivityEvent?, MCResult>(
    logger,
    errorReporting
) {

    // completed_percent is taken from the course when useCourseProgress is set, otherwise from the session
    internal suspend fun buildEventParams(metadata: ActivityMetadata, useCourseProgress: Boolean): ConcurrentHashMap<String, Any> {
        // Starts from the user properties built by the injected analytics, which must be an
        // MCAppAnalytics or the cast throws. ConcurrentHashMap rejects null values, so every value
        // put below must be non-null.
        val props = ConcurrentHashMap<String, Any>((analytics as MCAppAnalytics).buildUserProperties(CalendarHelper()))
        props["activity_id"] = metadata.id
        props["activity_order"] = metadata.order
        props["activity_type"] = metadata.type

        if (metadata.extra != null) {
            props["session_id"] = metadata.extra!!.id
            // The session order is stored as a String, while activity_order above keeps its
            // original type.
            props["session_order"] = metadata.extra!!.order.toString()
            props["session_title"] = metadata.extra!!.title
            if (metadata.extra!!.completedActivities != null) {
                props["completed_activities"] = metadata.extra!!.completedActivities.toString()
            }
        }

        if (metadata.collection != null) {
            props["course_id"] = metadata.collection!!.id
            props["course_title"] = metadata.collection!!.title
            if (metadata.collection!!.position != null) {
                // The collection's position field is reported as completed_sessions.
                props["completed_sessions"] = metadata.collection!!.position.toString()
            }
            props["collection_title"] = metadata.collection!!.collectionMetadata.title
            props["collection_id"] = metadata.collection!!.collectionMetadata.id
            props["collection_index"] = metadata.collection!!.collectionMetadata.index
            props["item_index"] = metadata.collection!!.collectionMetadata.itemIndex
        }

        // With useCourseProgress, collection.size is read as the percent. The continuation copies
        // the course's completedPercent into size before passing true, so completed_percent then
        // reflects course progress rather than session progress.
        if (useCourseProgress) {
            if (metadata.collection?.size != null) {
                props["completed_percent"] = metadata.collection!!.size.toString()
            }
        } else if (metadata.extra?.completedPercent != null) {
            props["completed_percent"] = metadata.extra!!.completedPercent.toString()
        }

        return props
    }

    override suspend fun resolveWith(params: ActivityEvent?): MCResult {
        // A null event fails the !! with a NullPointerException inside the IO context.
        return withContext(SupervisorJob() + Dispatchers.IO) {
            CourseSessionTrackingContinuation(this@CourseSessionAnalyticsUseCase, params!!).run()
        }
    }

    /**
     * Fixed key that identifies this use case to LoggingUseCase.
     */
    override fun getKey(): String = "CourseSessionAnalyticsUseCase"
}
