/*
 * Supplies the data and analytics behind the experience selection screen, working through the
 * master listener held by WorkflowViewModel. setupComponents hands the billing info of the
 * attached navigator's user profile to experienceLiveData, which the fragment observes.
 * populatePageInfo tags the screen as ONBOARDING_EXPERIENCE before reporting it ready. trackAnswer
 * sends one ONBOARDING_QUESTION_ANSWERED event per answer.
 */
package app.meditation.experience

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import app.items2.OnboardingAnswer
import app.navigation.Navigator
import app.parcel.PageVersion
import app.parcel.ScreenType
import app.wrap.StringResources
import logging.Logger2
import ui.Analytics2
import ui.AnalyticsEvent
import workflow.WorkflowViewModel
import java.util.concurrent.ConcurrentHashMap

class SelectMeditationExperienceViewModel(
        logger: Logger2,
        analytics: Analytics2,
        val stringResources: StringResources,
        ) : WorkflowViewModel(logger, analytics) {
    val experienceLiveData: o0<Any?> = o0()

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.ONBOARDING_EXPERIENCE
        setScreenReady(true)
    }

    override fun setupComponents() {
        // With no listener, no profile or no billing info, the safe-call chain passes null
        // instead.
        experienceLiveData.k((masterCommListener as Navigator?)?.userProfile()?.billingInfo)
    }

    fun trackAnswer(answer: OnboardingAnswer) {
        analytics.trackEvent(AnalyticsEvent.ONBOARDING_QUESTION_ANSWERED, ConcurrentHashMap<String, String>().apply {
            put("question_id", answer.questionId)
            put("question_text", answer.questionText)
            put("answer_id", answer.answerId)
            put("answer_text", answer.answerText)
            pageInfo.let {
                put("page_name", (it.a as ScreenType).pageName)
                put("page_id", (it.a as ScreenType).pageId)
                (it.g as PageVersion?)?.let { version -> put("page_version", version.version) }
            }
        })
    }
}
