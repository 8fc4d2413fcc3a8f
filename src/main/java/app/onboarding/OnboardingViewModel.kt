/*
 * Backs the onboarding age screen: page info is filled and marked ready at once, setup publishes
 * the stored profile preferences through resultLiveData, and each answered question is reported as
 * an analytics event carrying the answer and the current page details.
 */
package app.onboarding

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.MutableLiveData
import app.format.AnalyticsHelper
import app.items2.OnboardingAnswer
import app.parcel.PageVersion
import app.parcel.ScreenType
import app.wrap.StringResources
import java.util.concurrent.ConcurrentHashMap
import app.navigation.Navigator as OnboardingCallbacks
import logging.Logger2 as Logger
import profile.LifeStage
import ui.Analytics2 as Analytics
import ui.AnalyticsEvent
import workflow.WorkflowViewModel

class OnboardingViewModel(
    logger: Logger,
    analytics: Analytics,
    val stringResources: StringResources
) : WorkflowViewModel(logger, analytics) {

    /**
     * Holds the profile preferences, or null when there is no listener, no profile or no
     * preferences.
     */
    val resultLiveData = MutableLiveData<LifeStage?>()

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.ONBOARDING_AGE
        setScreenReady(true)
    }

    override fun setupComponents() {
        resultLiveData.value = (masterCommListener as OnboardingCallbacks?)?.userProfile()?.preferences
    }

    fun trackQuestionAnswered(answer: OnboardingAnswer) {
        AnalyticsHelper.track(
            analytics,
            AnalyticsEvent.ONBOARDING_QUESTION_ANSWERED,
            ConcurrentHashMap<String, String>().apply {
                // ConcurrentHashMap rejects null values, so every string put into this map must be
                // non-null or the call throws.
                put("question_id", answer.questionId)
                put("question_text", answer.questionText)
                put("answer_id", answer.answerId)
                put("answer_text", answer.answerText)
                pageInfo.let {
                    put("page_name", (it.a as ScreenType).pageName)
                    put("page_id", (it.a as ScreenType).pageId)
                    (it.g as PageVersion?)?.let {
                        put("page_version", it.version)
                    }
                }
            })
    }
}
