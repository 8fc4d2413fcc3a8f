/*
 * Drives the curating step. setupComponents orders the curating categories so those matching the
 * user's onboarding topics come first. It passes the first category, the toolbar state and the
 * timer arguments to the k method of its single live events. It then builds AppSettings from the
 * onboarding answers, runs the curating use case with them and logs an updated-preferences event.
 * The fragment's retry link calls setupComponents again. onCleared clears both use cases and
 * cancels the timer the fragment stored in timerHandle.
 */
package app.compat

import actions.IndexedAction
import ui.Analytics2 as Analytics
import ui.AnalyticsEvent
import androidx.appcompat.widget.u3_2
import workflow.WorkflowViewModel
import categories.CuratingCategory
import app.enums.TimeOfDay
import dates.DateUtils
import banner.NoBannerContent as DefaultOnBoardingEnding
import banner.BannerItem as OnBoardingEnding
import app.result.MCError as Failure
import formatting.DateFormatter
import app.format.AnalyticsHelper
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import app.base.SingleLiveEvent
import logging.Logger2 as Logger
import mappers.AnswerMappers
import onboarding.OnBoardingController
import app.settings.AppSettings
import app.settings.CuratingUseCase
import app.wrap.StringResources
import results.SettingsResultCallback
import app.parcel.ScreenType
import app.parcel.PageVersion as ScreenVersion
import app.enums.TimeOfDay as DayPart
import app.onboarding.referrer.UserReferrer as UserSource
import sources.InfoCategory
import timer.CountdownTimer
import timer.TimerArgs
import timer.TimerListener
import app.topics.FetchTopicsUseCase as TopicsUseCase
import app.onboarding.topics.clear
import app.usecase.UseCase as UseCaseRunner

class CuratingViewModel(
    logger: Logger,
    analytics: Analytics,
    val stringResources: StringResources,
    val curatingUseCase: CuratingUseCase,
    val topicsUseCase: TopicsUseCase) : WorkflowViewModel(logger, analytics) {
    /**
     * Set by the fragment's timer observer and cast to CountdownTimer when cleared.
     */
    var timerHandle: TimerListener? = null
    var curatingItems: List<CuratingCategory> = emptyList()

    val progress = AtomicInteger(95)
    val progressData = SingleLiveEvent<Int>()
    val toolbarEnabledData = SingleLiveEvent<Boolean>()
    val currentItemData = SingleLiveEvent<CuratingCategory?>()
    val errorData = SingleLiveEvent<Failure?>()
    val timerData = SingleLiveEvent<TimerArgs>()

    var onBoardingEnding: OnBoardingEnding = DefaultOnBoardingEnding
    var shownCount = 0
    var pendingCount = 0
    /**
     * True when the onboarding controller reports at least one topic; it disables toolbar back
     * navigation and stops the fragment's onBackPressed from navigating.
     */
    var hasTopics = false
    /**
     * Set by the animation listener; while it is non-null, later animation ends schedule no new
     * task.
     */
    var quoteTimerTask: TimerTask? = null


    init {
        pageInfo.a = ScreenType.ONBOARDING_CURATING
    }

    override fun populatePageInfo(screen: u3_2) {
        setScreenReady(true)
    }

    override fun setupComponents() {
        shownCount = 0
        pendingCount = 0

        // Topic keys from the onboarding controller; with no controller or no data the list is
        // empty and the default enum order is kept.
        val fragmentTopics = (masterCommListener as OnBoardingController?)?.currentData()?.topics?.map { it.key } ?: emptyList()
        val items = CuratingCategory.values().toMutableList()

        // Categories matching the chosen topics come first, the rest keep their order
        val updatedItems = LinkedHashSet<CuratingCategory>()
        // Example: topics sleep, stress, happiness give SLEEP, HAPPY, then the remaining
        // categories in enum order. Stress and happiness both map to HAPPY, and the set keeps one
        // copy. Unknown keys are skipped.
        fragmentTopics.forEach { topic ->
            val item = when (topic) {
                "happiness" -> CuratingCategory.HAPPY
                "stress" -> CuratingCategory.HAPPY
                "anxiety" -> CuratingCategory.RELIEVE_ANXIETY
                "sleep" -> CuratingCategory.SLEEP
                else -> null
            }
            if (item != null) {
                updatedItems.add(item)
                items.remove(item)
            }
        }
        updatedItems.addAll(items)
        curatingItems = updatedItems.toList()

        logger.log(TAG, "curatingItems: $curatingItems")
        currentItemData.k(curatingItems.getOrNull(0))

        // Reads the controller again instead of the mapped categories, so topic keys that match no
        // category still count.
        hasTopics = (masterCommListener as OnBoardingController?)?.currentData()?.topics?.isNotEmpty() == true

        // set toolbar
        val isEnabled = !hasTopics
        // Back navigation is offered only when no topics were chosen.
        toolbarEnabledData.k(isEnabled)

        // set clock
        val clockData = TimerArgs(60L, IndexedAction(this, 21))
        timerData.k(clockData)

        val onBoardingOutput = (masterCommListener as OnBoardingController?)?.currentData()
        val appSettings = AppSettings()

        // Each onboarding time of day maps to the DayPart value of the same name; a null answer
        // leaves both the display time and the reminder date null.
        val displayTime = onBoardingOutput?.timeOfDay?.let {
            when (it) {
                TimeOfDay.MORNING -> DayPart.MORNING
                TimeOfDay.AFTERNOON -> DayPart.AFTERNOON
                TimeOfDay.EVENING -> DayPart.EVENING
            }
        }
        appSettings.displayTime = displayTime
        appSettings.bestTimeToRemindMe = displayTime?.let { DateUtils.toReminderDate(it) }
        appSettings.experience = onBoardingOutput?.experience?.let { AnalyticsHelper.toExperience(it) }
        appSettings.isNewSettings = true
        appSettings.goal = onBoardingOutput?.goal
        appSettings.followingTags = onBoardingOutput?.topics?.map { it.key }
        appSettings.remindersEnabled = onBoardingOutput?.remindersEnabled ?: false
        appSettings.osVersion = onBoardingOutput?.osAnswer?.let { AnswerMappers.toOsVersion(it) }
        appSettings.device = onBoardingOutput?.deviceAnswer?.let { AnalyticsHelper.toDevice(it) }
        appSettings.otherExerciseActivitiesInLast30Days = onBoardingOutput?.activityAnswers?.flatMap { it.activities }
        appSettings.extraAnswers = onBoardingOutput?.extraAnswers?.asMap()
        appSettings.sourceForNewUser = onBoardingOutput?.source?.let {
            when (it) {
                InfoCategory.SOCIAL_MEDIA_AD -> UserSource.SOCIAL_MEDIA_AD
                InfoCategory.APP_STORE -> UserSource.APP_STORE
                InfoCategory.FRIEND -> UserSource.FRIEND_RECOMMENDATION
                InfoCategory.ARTICLE -> UserSource.ARTICLE
                InfoCategory.PODCAST -> UserSource.PODCAST
                InfoCategory.SCHOOL_WORK -> UserSource.SCHOOL_WORK
                InfoCategory.OTHER -> UserSource.OTHER
            }
        }
        // Runs the curating use case with these settings and a SettingsResultCallback indexed 7 on
        // this view model.
        UseCaseRunner.execute(curatingUseCase, SettingsResultCallback(7, this, appSettings), appSettings)

        // track updated settings
        val experience = appSettings.experience?.name ?: ""
        val bestTime = appSettings.displayTime?.name ?: ""
        val topics = appSettings.followingTags ?: emptyList()
        val notificationTime = appSettings.bestTimeToRemindMe?.let { DateFormatter.format(it) } ?: ""

        val screen = pageInfo
        // page_version is added only when pageInfo carries a version; page_name and page_id need
        // the ScreenType set in init.
        val eventData = ConcurrentHashMap<String, Any?>().apply {
            put("experience", experience)
            put("notification_time", notificationTime)
            put("following_tags", topics)
            put("best_time", bestTime)
            put("page_name", (screen.a as ScreenType).pageName)
            put("page_id", (screen.a as ScreenType).pageId)
            (screen.g as ScreenVersion?)?.let {
                put("page_version", it.pageVersion())
            }
        }

        AnalyticsHelper.trackEvent(analytics, AnalyticsEvent.UPDATED_PREFERENCES, eventData, 4)
    }

    /**
     * Clears both use cases and cancels the timer, if the fragment stored one, before the base
     * class cleanup.
     */
    override fun onCleared() {
        curatingUseCase.clear()
        timerHandle?.let { (it as CountdownTimer).cancel() }
        topicsUseCase.clear()
        super.onCleared()
    }

    companion object {
        const val TAG = "CuratingViewModel"
    }
}
