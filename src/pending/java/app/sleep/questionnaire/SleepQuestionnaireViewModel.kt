package app.sleep.questionnaire

import androidx.appcompat.widget.u3_2
import com.daltetia.android.R
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.wrap.StringResources
import app.sleep.recommendation.FetchSleepRecommendationUseCase
import app.sleep.recommendation.SleepQuestionnaireState
import app.base.SingleLiveEvent
import app.usecase.UseCaseRunner
import app.callbacks.UseCaseCallback
import app.plan.SessionUseCase
import app.sleep.recommendation.SleepType
import app.mapper.UiModelMapperFactory
import app.format.AnalyticsHelper
import app.parcel.AnalyticsScreen
import app.tracking.PageVariant
import app.parcel.PageVersion
import app.survey.Question
import app.survey.Choice
import app.survey.SleepTypeChoice
import storage.DetailContract
import app.base.mvvm.BaseViewModel
import app.logger.Logger2
import java.util.concurrent.ConcurrentHashMap

/**
 * Drives the sleep questionnaire. The first question asks for a sleep type, and the meditation
 * choice leads on to the voice question.
 */
class SleepQuestionnaireViewModel(
    logger: Logger2,
    appAnalytics: Analytics2,
    val stringResources: StringResources,
    val fetchSleepRecommendationUseCase: FetchSleepRecommendationUseCase,
    val uiModelMapperFactory: UiModelMapperFactory,
    val sessionUseCase: SessionUseCase
) : BaseViewModel(logger, appAnalytics), DetailContract {

    var question: Question? = null
    /**
     * Each is built once, on first read, by SleepOptionsFactory. voiceOptions is first read in
     * onInit while building the meditation choice.
     */
    private val options by lazy(SleepOptionsFactory(this, 0))
    val voiceOptions by lazy(SleepOptionsFactory(this, 1))

    var answers: SleepQuestionnaireState? = null

    val optionsLiveData = SingleLiveEvent<Question>()
    val submitEventLiveData = SingleLiveEvent<Boolean>()
    val loadingState = SingleLiveEvent<Boolean>()
    val dialogLiveData = SingleLiveEvent<Any>()

    override fun onAttached() {
        val view = listener as QuestionnaireView?
    }

    override fun configureScreen(screen: u3_2) {
        // This value is read back in submitAnswers for page_name and page_id, so submitAnswers
        // relies on this having run first.
        screen.a = PageVersion.SLEEP_QUESTIONNAIRE
        setScreenTracking(true)
    }

    override fun onInit() {
        val question = Question(
            title = stringResources.getFormattedString(emptyArray(), R.string.sleep_type_choice_title),
            description = stringResources.getFormattedString(emptyArray(), R.string.sleep_type_choice_desc),
            choices = listOf(
                Choice(title = stringResources.getFormattedString(emptyArray(), R.string.sleep_meditation), highlighted = null, data = SleepTypeChoice(SleepType.MEDITATION), analyticsValue = AnalyticsScreen.SLEEP_TYPE_MEDITATION, secondaryQuestion = voiceOptions),
                Choice(title = stringResources.getFormattedString(emptyArray(), R.string.sleep_music), highlighted = null, data = SleepTypeChoice(SleepType.MUSIC), analyticsValue = AnalyticsScreen.SLEEP_TYPE_MUSIC, secondaryQuestion = null),
                Choice(title = stringResources.getFormattedString(emptyArray(), R.string.sleep_nature), highlighted = null, data = SleepTypeChoice(SleepType.SOUND), analyticsValue = AnalyticsScreen.SLEEP_TYPE_NATURE_SOUNDS, secondaryQuestion = null)
            ),
            answer = SleepTypeChoice(null)
        )
        this.question = question
        // The story choice goes second, after meditation
        val localChoices = question.choices.toMutableList()
        // Inserting at index 1 gives the order meditation, story, music, nature. The story choice
        // has no secondary question.
        localChoices.add(
            1,
            Choice(title = stringResources.getFormattedString(emptyArray(), R.string.sleep_story), highlighted = null, data = SleepTypeChoice(SleepType.STORY), analyticsValue = AnalyticsScreen.SLEEP_TYPE_STORY, secondaryQuestion = null)
        )
        // The new list must be assigned back before optionsLiveData is set below, or observers get
        // the list without the story choice.
        question.choices = localChoices
        val view = listener as QuestionnaireView?
        answers = SleepQuestionnaireState()
        // The loading flag is cleared before the question is published to observers.
        loadingState.value = false
        optionsLiveData.value = this.question
    }

    fun submitAnswers() {
        val sleepState = answers
        // The loading flag goes true before the request starts.
        loadingState.value = true
        // The request and the analytics below both read the same answers object.
        UseCaseRunner.execute(fetchSleepRecommendationUseCase, UseCaseCallback(8, this, sleepState), sleepState)
        val analyticsParams = ConcurrentHashMap<String, String>().apply {
            // ConcurrentHashMap rejects null values, so missing answers are logged as empty
            // strings and every key is always present.
            put("voice", answers?.voice?.name ?: "")
            put("sleep_type", answers?.sleepType?.name ?: "")
            put("story", answers?.story?.name ?: "")
            put("page_name", (screen.a as PageVersion).pageName)
            put("page_id", (screen.a as PageVersion).pageId)
            (screen.g as PageVariant?)?.let { put("page_version", it.pageVersion()) }
        }
        // The event is logged right after the request is started, without waiting for its result.
        AnalyticsHelper.logEvent(analytics, AnalyticsEvent.SLEEP_QUESTIONS_ANSWERED, analyticsParams, 4)
    }

    override fun onCleared() {
        // Both use cases are disposed before the base class clears, so no callback comes back into
        // this view model after it is gone.
        fetchSleepRecommendationUseCase.dispose()
        sessionUseCase.dispose()
        super.onCleared()
    }
}
