/*
 * Holds the state of the onboarding gender question for the workflow. It tags the page with its
 * screen type, fills selectedGender from the master listener's user profile, and reports each
 * answer as an analytics event that includes page details.
 */
package app.events

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import app.items2.OnboardingAnswer
import app.parcel.PageVersion
import app.parcel.ScreenType
import app.wrap.StringResources
import java.util.concurrent.ConcurrentHashMap
import logging.Logger2
import ui.Analytics2
import ui.AnalyticsEvent
import workflow.WorkflowViewModel

class GenderViewModel(
    logger: Logger2,
    analytics: Analytics2,
    val stringResources: StringResources,
) : WorkflowViewModel(logger, analytics) {
    val selectedGender: o0<Any?> = o0()

    /**
     * Sets the screen type first and then marks the screen ready.
     */
    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.ONBOARDING_GENDER
        setScreenReady(true)
    }

    override fun setupComponents() {
        // A null listener, profile or subscription stores null here; a non-null listener of
        // another type makes the cast throw.
        selectedGender.k((masterCommListener as EventSink?)?.userProfile()?.subscription)
    }

    fun trackAnswer(answer: OnboardingAnswer) {
        // ConcurrentHashMap accepts no null values, so each field put here must be non-null.
        val params =
            ConcurrentHashMap<String, Any?>().apply {
                put("question_id", answer.questionId)
                put("question_text", answer.questionText)
                put("answer_id", answer.answerId)
                put("answer_text", answer.answerText)
                // Both page fields cast pageInfo.a to ScreenType, so any other value throws;
                // page_version is added only when pageInfo.g is non-null.
                put("page_name", (pageInfo.a as ScreenType).screenName)
                put("page_id", (pageInfo.a as ScreenType).pageId)
                (pageInfo.g as PageVersion?)?.let { put("page_version", it.version) }
            }
        analytics.trackEvent(AnalyticsEvent.ONBOARDING_QUESTION_ANSWERED, params)
    }
}
