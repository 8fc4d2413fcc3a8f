/*
 * Runs the sleep questionnaire screen. setupComponents builds the first question, the sleep type,
 * in which meditation leads to the voice question and story leads to the story audience question,
 * and then publishes it. submitAnswers sends answers to the recommendation use case and logs them
 * as a single analytics event. answers starts as null and is only filled by setupComponents, so
 * that call has to come first.
 */
package app.sleep.questionnaire

import androidx.appcompat.widget.u3_2
import com.daltetia.android.R
import ui.Analytics2
import ui.AnalyticsEvent
import app.wrap.StringResources
import app.sleep.recommendation.FetchSleepRecommendationUseCase
import app.sleep.recommendation.SleepQuestionnaireState
import app.base.SingleLiveEvent
import app.usecase.UseCase as UseCaseRunner
import app.deeplink.DataObserver as UseCaseCallback
import app.plan.SessionUseCase
import app.sleep.recommendation.SleepType
import app.mapper.UiModelMapperFactory
import app.format.AnalyticsHelper
import app.parcel.AnalyticsScreen
import app.parcel.PageVersion
import app.parcel.ScreenType
import app.survey.Question
import app.survey.Choice
import app.survey.SleepTypeChoice
import storage.DetailContract
import workflow.WorkflowViewModel
import logging.Logger2
import java.util.concurrent.ConcurrentHashMap

class SleepQuestionnaireViewModel(
    logger: Logger2,
    appAnalytics: Analytics2,
    val stringResources: StringResources,
    val fetchSleepRecommendationUseCase: FetchSleepRecommendationUseCase,
    val uiModelMapperFactory: UiModelMapperFactory,
    val sessionUseCase: SessionUseCase
) : WorkflowViewModel(logger, appAnalytics), DetailContract {

    var question: Question? = null
    /**
     * Both follow-up questions are lazy and are first built inside setupComponents, when the
     * meditation and story choices read them. Id 0 gives the story audience question and id 1
     * gives the voice question.
     */
    private val options by lazy(SleepOptionsFactory(this, 0))
    val voiceOptions by lazy(SleepOptionsFactory(this, 1))

    /**
     * Replaced with a fresh SleepQuestionnaireState on every setupComponents call; this is the
     * state that submitAnswers sends and reports.
     */
    var answers: SleepQuestionnaireState? = null

    /**
     * The questionnaire fragment observes these four events, the question included, through
     * SurveyObserver.
     */
    val optionsLiveData = SingleLiveEvent<Question>()
    val submitEventLiveData = SingleLiveEvent<Boolean>()
    val loadingState = SingleLiveEvent<Boolean>()
    val dialogLiveData = SingleLiveEvent<Any>()

    fun onAttached() {
        val view = masterCommListener as QuestionnaireView?
    }

    /**
     * Tags the page as SLEEP_QUESTIONNAIRE; submitAnswers later reads pageInfo.a as a ScreenType
     * to get page_name and page_id.
     */
    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.SLEEP_QUESTIONNAIRE
        setScreenReady(true)
    }

    override fun setupComponents() {
        val question = Question(
            title = stringResources.getFormattedString(emptyArray(), R.string.sleep_type_choice_title),
            description = stringResources.getFormattedString(emptyArray(), R.string.sleep_type_choice_desc),
            choices = listOf(
                Choice(value = stringResources.getFormattedString(emptyArray(), R.string.sleep_meditation), label = null, type = SleepTypeChoice(SleepType.MEDITATION), buttonType = AnalyticsScreen.SLEEP_TYPE_MEDITATION, question = voiceOptions),
                Choice(value = stringResources.getFormattedString(emptyArray(), R.string.sleep_music), label = null, type = SleepTypeChoice(SleepType.MUSIC), buttonType = AnalyticsScreen.SLEEP_TYPE_MUSIC, question = null),
                Choice(value = stringResources.getFormattedString(emptyArray(), R.string.sleep_nature), label = null, type = SleepTypeChoice(SleepType.SOUND), buttonType = AnalyticsScreen.SLEEP_TYPE_NATURE_SOUNDS, question = null)
            ),
            type = SleepTypeChoice(null)
        )
        this.question = question
        // The story choice goes second, after meditation
        val localChoices = question.choices.toMutableList()
        // Inserting at index 1 gives the order meditation, story, music, nature. The story choice
        // leads on to the story audience question.
        localChoices.add(
            1,
            Choice(value = stringResources.getFormattedString(emptyArray(), R.string.sleep_story), label = null, type = SleepTypeChoice(SleepType.STORY), buttonType = AnalyticsScreen.SLEEP_TYPE_STORY, question = options)
        )
        // this.question already points to this same Question object, so replacing its choices here
        // changes what is published below.
        question.choices = localChoices
        val view = masterCommListener as QuestionnaireView?
        answers = SleepQuestionnaireState()
        // The loading flag is cleared and the question is posted only after answers is reset.
        loadingState.value = false
        optionsLiveData.value = this.question
    }

    fun submitAnswers() {
        val sleepState = answers
        // Loading is set to true before the use case starts. sleepState is both the use case input
        // and the value handed to the DataObserver callback.
        loadingState.value = true
        UseCaseRunner.execute(fetchSleepRecommendationUseCase, UseCaseCallback(8, this, sleepState), sleepState)
        // Null answer fields become empty strings because ConcurrentHashMap rejects null values.
        // page_version is added only when pageInfo.g is non-null.
        val analyticsParams = ConcurrentHashMap<String, String>().apply {
            put("voice", answers?.voice?.name ?: "")
            put("sleep_type", answers?.sleepType?.name ?: "")
            put("story", answers?.story?.name ?: "")
            put("page_name", (pageInfo.a as ScreenType).pageName)
            put("page_id", (pageInfo.a as ScreenType).pageId)
            (pageInfo.g as PageVersion?)?.let { put("page_version", it.version) }
        }
        // The analytics event is sent right after the fetch is started, without waiting for its
        // result.
        AnalyticsHelper.track(analytics, AnalyticsEvent.SLEEP_QUESTIONS_ANSWERED, analyticsParams)
    }

    override fun onCleared() {
        // Both injected use cases are disposed here, before the base onCleared runs.
        fetchSleepRecommendationUseCase.dispose()
        sessionUseCase.dispose()
        super.onCleared()
    }
}
