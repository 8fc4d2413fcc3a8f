/*
 * Runs a rating sheet: setupComponents reads the host's RatingCommListener callback and builds a
 * NavigationState stack of steps, either a single general-rating step or, for the first rated
 * single, an optional week-calendar subtitle under a session-rating step. When the week calendar
 * is enabled, it also fetches this week's daily metrics. selectedRating and navigationState are
 * shared with onDismissed, which reads the top of the stack and reports the selection back to the
 * callback. Analytics go out once per rated single, and onCleared disposes the three use cases.
 */
package rating

import androidx.appcompat.widget.u3_2
import app.ui.timeline.UiDateItem
import app.imageload.formatDurationMinutes
import com.daltetia.android.R
import storage.DetailContract
import app.deeplink.DeepLinkScreen
import app.base.SingleLiveEvent
import app.feed.FeedItem
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import logging.Logger2 as Logger
import app.metrics.DailyMetricsRequest
import app.metrics.FetchUserDailyMetricsUseCase
import app.items2.ContentType
import app.items.SubtitleText
import org.joda.time.DateTime
import rate.RateSinglesUseCase
import app.analytics2.ItemViewEvent
import app.analytics2.NavigationState
import app.analytics2.RatingStepType
import app.recommendations.FetchRecommendationsUseCase
import app.wrap.StringResources
import app.parcel.AnalyticsScreen as ClickTarget
import app.parcel.ScreenType
import app.plan.SessionUseCase
import app.repository.SessionRepository
import app.format.AnalyticsHelper
import ui.AnalyticsEvent
import ui.Analytics2 as AppAnalytics
import app.usecase.subscribe
import workflow.WorkflowViewModel

class RatingViewModel(
    logger: Logger,
    appAnalytics: AppAnalytics,
    val stringResources: StringResources,
    val rateSinglesUseCase: RateSinglesUseCase,
    private val sessionUseCase: SessionUseCase,
    private val recommendationsUseCase: FetchRecommendationsUseCase,
    private val fetchUserDailyMetricsUseCase: FetchUserDailyMetricsUseCase,
) : WorkflowViewModel(logger, appAnalytics), DetailContract {
    companion object { const val TAG = "RatingViewModel" }

    val ratingSavedEvent = SingleLiveEvent<Boolean>()
    val ratingEnabledEvent = SingleLiveEvent<Boolean>()
    val sessionLiveData = SingleLiveEvent<NavigationState>()
    val loadingEvent = SingleLiveEvent<Boolean>()

    /**
     * Handed to the callback's onProgress on dismissal; it stays null when the user picked no
     * rating.
     */
    var selectedRating: Int? = null
    /**
     * Stays null until setupComponents runs, and also when there is no callback or no rated
     * single.
     */
    var navigationState: NavigationState? = null

    /** The sheet's host roles (review/survey/share; onboarding rating content): the host. */
    val view get() = masterCommListener as RatingCommListener?
    val forYouView get() = masterCommListener as RatingCommListener?

    /** The signed-in user's session store (the rating survey link names the user). */
    val userRepository: SessionRepository get() = sessionUseCase.sessionRepository

    override fun onDismissed() {
        // For a general rating the top is GENERAL_RATING, so no skip is tracked. With the calendar
        // on, the stack is [subtitle, SESSION_RATING], so the skip is tracked.
        if (navigationState?.viewStack?.peek() == RatingStepType.SESSION_RATING) {
            trackRatingEvents(AnalyticsEvent.RATING_SKIPPED, null)
        }

        (masterCommListener as RatingCommListener?)?.ratingCallback?.onProgress(selectedRating)
    }

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.RATING
    }

    override fun setupComponents() {
        ratingSavedEvent.k(true)

        (masterCommListener as RatingCommListener?)?.ratingCallback?.let {
            // A general rating gets a stack holding only GENERAL_RATING, with ContentType.UNKNOWN,
            // since no single is involved.
            if (it.isGeneralRating()) {
                navigationState = NavigationState(ContentType.UNKNOWN, Stack()).apply {
                    viewStack.push(RatingStepType.GENERAL_RATING)
                }
                sessionLiveData.k(navigationState)
            } else {
                // Only the first rated single shapes the sheet. With an empty list,
                // navigationState stays null and ratingEnabledEvent is never set.
                it.getRatedSingles().getOrNull(0)?.let { ratedSingle ->
                    navigationState = NavigationState(ratedSingle.contentType, Stack())
                    if (sessionUseCase.isWeekCalendarEnabled()) {
                        val subtitleText = SubtitleText(
                            stringResources.getString(
                                arrayOf(formatDurationMinutes(stringResources, ratedSingle.playSeconds)),
                                R.string.ratings_week_calendar_subtitle_stub
                            )
                        )
                        // The calendar subtitle is pushed before the session rating step, so that
                        // step stays on top for the check in onDismissed.
                        navigationState?.viewStack?.push(ItemViewEvent(subtitleText))
                        // Joda weeks run Monday=1 to Sunday=7. On a Wednesday, the request spans
                        // that week's Monday to Sunday at the current time of day.
                        val now = DateTime()
                        // Metrics for the current week, from its first to its last day
                        fetchUserDailyMetricsUseCase.subscribe(
                            { metrics ->
                                subtitleText.dailyMetrics = metrics
                                // The callback stores the metrics in the subtitle already on the
                                // stack and hands the same navigationState to sessionLiveData
                                // again.
                                sessionLiveData.k(navigationState)
                            },
                            DailyMetricsRequest(
                                now.withDayOfWeek(1).toDate(),
                                now.withDayOfWeek(7).toDate()
                            )
                        )
                    }
                    navigationState?.viewStack?.push(RatingStepType.SESSION_RATING)
                    sessionLiveData.k(navigationState)
                    ratingEnabledEvent.k(true)
                    // Records the first rated single's id, title and content-type name in
                    // pageInfo.
                    pageInfo.d = ratedSingle.contentId
                    pageInfo.e = ratedSingle.contentTitle
                    pageInfo.f = ratedSingle.contentType.name
                    logger.log(TAG, "onMasterCommListenerSet - getOnRatingUIUpdateListener() done")
                }
            }
        }
        // Runs even without a callback. In that case trackRatingEvents finds no singles and sends
        // nothing.
        setScreenReady(true)
        trackRatingEvents(AnalyticsEvent.RATING_REQUESTED, null)
    }

    /**
     * Only the calendar subtitle and its date items react. The click is tracked with the resolved
     * title of the see-all target, or an empty string if it has no title resource, and then the
     * history deep link opens.
     */
    fun onItemClicked(item: FeedItem) {
        when (item) {
            is SubtitleText, is UiDateItem -> AnalyticsHelper.trackButtonClick(
                analytics,
                (pageInfo.a as ScreenType).screenName,
                ClickTarget.CHECK_IN_HISTORY_PREVIEW_SEE_ALL.titleRes?.let {
                    stringResources.getString(arrayOf(), it)
                } ?: "",
                "check_in_history_preview.see_all"
            ).also {
                (masterCommListener as RatingCommListener?)?.openDeepLink(
                    DeepLinkScreen.HISTORY.pattern.pattern()
                )
            }
            else -> {}
        }
    }

    /**
     * Sends one event per rated single. RATING_REQUESTED carries only id and title, while
     * RATING_SKIPPED adds playback and media details. A null rating becomes -1, since
     * ConcurrentHashMap rejects null values.
     */
    fun trackRatingEvents(event: AnalyticsEvent, rating: Int?) {
        (masterCommListener as RatingCommListener?)?.ratingCallback?.getRatedSingles()?.forEach {
            analytics.trackEvent(event, ConcurrentHashMap<String, Any>().apply {
                put("single_id", it.contentId)
                put("single_title", it.contentTitle)
                when (event) {
                    AnalyticsEvent.RATING_SKIPPED -> {
                        put("rating", rating ?: -1)
                        put("single_source", it.singleSource)
                        put("single_type", it.contentType.name)
                        put("single_duration", it.contentLength)
                        put("play_percent", it.position)
                        put("play_seconds", it.playSeconds)
                        put("teacher", it.teacher)
                        put("media_id", it.mediaId)
                        put("media_type", it.mediaType)
                        put("single_tags", it.singleTags)
                        // Related id and title are added only for singles whose source is exactly
                        // "DAILY".
                        if (it.singleSource == "DAILY") {
                            put("single_related_id", it.singleRelatedId)
                            put("single_related_title", it.singleRelatedTitle)
                        }
                    }
                    else -> {}
                }
            })
        }
    }

    /**
     * Tracks one click per rated single, using each single's pageId as the screen. value sits
     * where onItemClicked passes the title and name where it passes the fixed key.
     */
    fun trackSingleEvent(name: String, value: String) {
        (masterCommListener as RatingCommListener?)?.ratingCallback?.getRatedSingles()?.forEach {
            AnalyticsHelper.trackButtonClick(
                analytics,
                it.pageId,
                value,
                name,
            )
        }
    }

    /**
     * Disposes the session, recommendation and metrics use cases before the base class clears.
     */
    override fun onCleared() {
        sessionUseCase.dispose()
        recommendationsUseCase.dispose()
        fetchUserDailyMetricsUseCase.dispose()
        super.onCleared()
    }
}
