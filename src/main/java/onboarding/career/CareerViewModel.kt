package onboarding.career

import ui.Analytics2
import ui.AnalyticsEvent
import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import app.enums.WorkStage as CareerStage
import app.navigation.Navigator as ForYouCarouselListener
import app.items2.OnboardingAnswer
import logging.Logger2
import app.parcel.PageVersion
import app.parcel.ScreenType
import app.wrap.StringResources
import app.format.AnalyticsHelper
import java.util.concurrent.ConcurrentHashMap
import workflow.WorkflowViewModel

/**
 * ViewModel for the [CareerSelectionFragment] that exposes the career stage of the onboarding session
 * provided by the [WorkflowViewModel] [masterCommListener] and tracks answered onboarding questions.
 */

internal class CareerViewModel(logger: Logger2, analyticsManager: Analytics2, val stringResources: StringResources): WorkflowViewModel(logger,analyticsManager) {




    override fun setupComponents() {
        // The nullable cast yields a null session when no listener is attached. A listener of
        // another type throws.
        val listener = masterCommListener as ForYouCarouselListener?

        // Get the session from the listener
        val session = listener?.userProfile()

        // Extract the career stage from the session
        session?.sessionInfo.let {
         // let is not safe-called here, so a null session or null sessionInfo is still passed on
         // as null.
         stageData.k(it)
        }

    }

    /**
     * Marks the page as the onboarding work stage screen and flags the screen as ready.
     */
    override fun populatePageInfo(pageParameters: u3_2) {

            // trackQuestionAnswered later casts pageInfo.a to ScreenType, so that value must be a
            // ScreenType.
            pageParameters.a = ScreenType.ONBOARDING_WORK_STAGE
    setScreenReady(true)
    }
    val stageData: o0<CareerStage?> = o0()
    fun trackQuestionAnswered(answer: OnboardingAnswer){

            // ConcurrentHashMap rejects null keys and values, so every answer field and page field
            // must be non-null. Only page_version is optional. The map holds six entries, or seven
            // when a version is present.
            val properties = ConcurrentHashMap<String, String>().apply {
                put("question_id", answer.questionId)
                    put("question_text", answer.questionText)
                put("answer_id", answer.answerId)
                put("answer_text", answer.answerText)
                val type = pageInfo.a as ScreenType
                put("page_name", type.pageName)
                put("page_id", type.pageId)
                // A null page version is skipped rather than stored, because the map cannot hold
                // null.
                val pageVersion = pageInfo.g as PageVersion?
                pageVersion?.let {
                            put("page_version", it.version)
                        }
                    }

        val eventName = AnalyticsEvent.ONBOARDING_QUESTION_ANSWERED
        AnalyticsHelper.trackEvent(analytics,eventName,properties)
    }

}
