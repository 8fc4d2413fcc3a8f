/*
 * Records the user's onboarding time of day, moves on to the preferred-content screen and sends
 * two analytics events for the choice: a button click and a question-answered event. Page info is
 * set to the time-of-day screen type, and the tracking code later reads it back for page name and
 * id.
 */
package app.onboarding4

import androidx.appcompat.widget.u3_2
import app.format.AnalyticsHelper
import app.home.FragmentRequest
import app.home.MainViewModel
import app.home.NavigationScreen
import app.enums.TimeOfDay
import app.items2.OnboardingAnswer
import app.items2.TimeEvening
import app.items2.TimeLunchtime
import app.items2.TimeMorning
import app.parcel.PageVersion
import app.parcel.ScreenType
import app.wrap.StringResources
import com.daltetia.android.R
import logging.Logger2
import ui.Analytics2
import ui.AnalyticsEvent
import java.util.concurrent.ConcurrentHashMap
import workflow.WorkflowViewModel

class SelectTimeViewModel(
    logger: Logger2,
    analytics: Analytics2,
    val stringResources: StringResources
): WorkflowViewModel(logger, analytics) {

    override fun populatePageInfo(screen : u3_2) {
        screen.a = ScreenType.ONBOARDING_TIME_OF_DAY
        setScreenReady(true)
    }

    fun onTimeOfDaySelected(timeOfDay: TimeOfDay) {
        (masterCommListener as MainViewModel?)?.apply {
            // The choice is stored on the master view model's onboarding state before navigating.
            // If there is no master listener, nothing is stored or shown, but the analytics below
            // still fire.
            onboardingState.timeOfDay = timeOfDay
            showFragment(
                FragmentRequest(
                    NavigationScreen.PREFERRED_CONTENT,
                    false,
                    MainViewModel::class.java,
                    false
                )
            )
        }

        // Each branch pairs a localized label and a fixed button id with the matching onboarding
        // answer object.
        when(timeOfDay) {
            TimeOfDay.MORNING -> {
                AnalyticsHelper.trackButtonClick(analytics, (pageInfo.a as ScreenType).pageId, stringResources.getFormattedString(emptyArray(), R.string.morning), "onboarding.time_of_day.morning")
                trackQuestionAnswered(TimeMorning.MORNING)
            }
            TimeOfDay.AFTERNOON -> {
                AnalyticsHelper.trackButtonClick(analytics, (pageInfo.a as ScreenType).pageId, stringResources.getFormattedString(emptyArray(), R.string.lunchtime), "onboarding.time_of_day.lunchtime")
                trackQuestionAnswered(TimeLunchtime.LUNCHTIME)
            }
            TimeOfDay.EVENING -> {
                AnalyticsHelper.trackButtonClick(analytics, (pageInfo.a as ScreenType).pageId, stringResources.getFormattedString(emptyArray(), R.string.evening), "onboarding.time_of_day.evening")
                trackQuestionAnswered(TimeEvening.EVENING)
            }
        }
    }

    /**
     * Nothing is set up here, because the screen is already marked ready in populatePageInfo.
     */
    override fun setupComponents() {

    }

    private fun trackQuestionAnswered(answer: OnboardingAnswer) {
        val data = ConcurrentHashMap<String, String>()
        data["question_id"] = answer.questionId
        data["question_text"] = answer.questionText
        data["answer_id"] = answer.answerId
        data["answer_text"] = answer.answerText
        val pageContext = pageInfo
        // These casts expect populatePageInfo to have stored a ScreenType in pageInfo.a, and
        // page_version is added only when pageInfo.g is non-null.
        data["page_name"] = (pageContext.a as ScreenType).pageName
        data["page_id"] = (pageContext.a as ScreenType).pageId
        (pageContext.g as PageVersion?)?.let { pageVersion -> data["page_version"] = pageVersion.version }
        AnalyticsHelper.trackEvent(analytics, AnalyticsEvent.ONBOARDING_QUESTION_ANSWERED, data)
    }
}
