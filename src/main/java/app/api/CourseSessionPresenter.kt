package app.api

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import androidx.lifecycle.viewModelScope
import app.activity.ContentCollection
import app.analytics.coursesession.CourseSessionAnalyticsUseCase
import app.mapper.UiModelMapperFactory
import app.parcel.ScreenType
import app.wrap.StringResources
import com.daltetia.android.R
import kotlinx.coroutines.launch
import logging.Logger2
import media.queue.CourseSession
import media.queue.PlaybackItem
import session.usecase.FetchCourseSessionUseCase
import ui.Analytics2
import ui.AnalyticsEvent
import workflow.WorkflowViewModel

/**
 * The course session screen's view model: loads the session the host opened ("session_id", with
 * the "course" it belongs to and the teacher avatars as "sessions"), and steps through its
 * activities one page at a time, the last page being the session's playable one. The text pages
 * (CourseSessionTextViewModel) read [session] from it as their master.
 */
class CourseSessionPresenter(
    logger: Logger2,
    analytics: Analytics2,
    private val stringResources: StringResources,
    val fetchCourseSession: FetchCourseSessionUseCase,
    val courseSessionAnalytics: CourseSessionAnalyticsUseCase,
    val mapperFactory: UiModelMapperFactory
) : WorkflowViewModel(logger, analytics) {

    @Suppress("PropertyName")
    val TAG = "CourseSessionPresenter"

    /** The loaded session (null before it loads, or when loading failed). */
    var session: CourseSession? = null

    /** The page showing now (the index of its activity). */
    var currentIndex = 0

    var sessionId: String = ""

    /** The course the session belongs to. */
    var collection: ContentCollection? = null

    /** The teacher avatars the opening screen handed over, shown on the first text page. */
    var teachers: List<String?> = emptyList()

    val courseSession = o0<CourseSession>()
    val buttonText = o0<String>()
    /** The page the pager is to show. */
    val currentPage = o0<Int>()
    val currentStep = o0<Int>()
    /** False while the playable page shows: the player's own controls take the screen. */
    val controlsVisible = o0<Boolean>()
    val titleVisible = o0<Boolean>()
    /** Posted to close the playable page through the screen's back handling. */
    val closeEvent = o0<Any?>()

    val listener: DeepLinkType? get() = masterCommListener as? DeepLinkType

    override fun populatePageInfo(page: u3_2) {
        page.a = ScreenType.COURSE_SESSION
    }

    override fun setupComponents() {
        val host = listener
        sessionId = host?.getProperty(startTime, "session_id") as? String ?: ""
        collection = host?.getProperty(startTime, "course") as? ContentCollection
        teachers = (host?.getProperty(startTime, "sessions") as? List<*>)?.filterIsInstance<String>() ?: emptyList()
        pageInfo.d = sessionId
        pageInfo.f = "COURSE_SESSION"
        host?.setLoading(true, null)
        val id = sessionId
        val course = collection ?: ContentCollection(upgradeTo = null)
        viewModelScope.launch {
            LoadCourseSessionCoroutine(this@CourseSessionPresenter, id, course).run()
        }
    }

    fun setContentLoaded(loaded: Boolean) = setScreenReady(loaded)

    /** Tracks [event] for the activity at [index]; nothing when there is no such activity. */
    fun trackEvent(event: AnalyticsEvent, index: Int) {
        val item = session?.activities?.getOrNull(index) ?: return
        viewModelScope.launch {
            RecordCourseEventCoroutine(event, item.metadata, this@CourseSessionPresenter).run()
        }
    }

    /**
     * The pager shows [position]: the activity left forward is completed, the one shown started;
     * the button reads Play before the playable page, and the controls hide on it.
     */
    fun onPageSelected(position: Int) {
        val activities = session?.activities ?: return
        if (position > currentIndex) {
            trackEvent(AnalyticsEvent.COURSE_ACTIVITY_COMPLETED, currentIndex)
        }
        currentIndex = position
        currentStep.k(position)
        val next = activities.getOrNull(position + 1)
        buttonText.k(stringResources.getFormattedString(if (next is PlaybackItem) R.string.play else R.string.next))
        controlsVisible.k(activities.getOrNull(position) !is PlaybackItem)
        titleVisible.k(true)
        trackEvent(AnalyticsEvent.COURSE_ACTIVITY_STARTED, position)
    }
}
