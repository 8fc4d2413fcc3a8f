/*
 * Runs a daily question sheet. setupComponents starts a loading-animation timer and fetches the
 * questions at the same time, and restoreAnswers shows the first question only after both have
 * finished. Each answer goes through onChoiceSelected or onTextChoiceSelected, which keep one
 * answer per question and pass the option's next action to handleChoiceAction; that action moves
 * to another question, submits, closes or shows loading. submitQuestionSheet uses the same
 * two-flag gate: its timer and its response each set a flag and call checkAndProcessSubmission,
 * which acts only once both are set. Both phases share the two AtomicBoolean flags and reset them
 * after acting, and the timer work is posted to the main looper.
 */
package app.config

import ui.Analytics2 as Analytics
import ui.AnalyticsEvent
import androidx.appcompat.widget.u3_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import animation.animationRes
import animation.delay
import app.checkin.DailyCheckInSession
import com.daltetia.android.R
import storage.DetailContract
import coroutines.CoroutineHelper
import app.lorrovio.FetchQuestionSheetUseCase
import app.home.MainViewModel as QuestionSheetHost
import app.home.MainViewModel as SelveVexState
import kotlinx.coroutines.launch
import app.base.SingleLiveEvent
import logging.Logger2 as Logger
import app.input.NextAction
import app.onboarding2.DeeplinkQuestion
import app.onboarding2.LoadState
import app.onboarding2.QuestionAnswer
import app.onboarding2.QuestionOption
import app.onboarding2.QuestionRequest
import app.model.ItemPayload
import app.onboarding2.QuestionScreen
import app.questions.QuestionSheetInput as CurrentQuestion
import questionsheetui.ViewState
import app.parcel.ScreenType
import app.ui.SnackbarHelper
import quiz.QuestionSheetAnswers
import app.selvevex.SubmitQuestionSheetUseCase
import app.format.AnalyticsHelper
import workflow.WorkflowViewModel
import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class QuestionSheetViewModel(
    logger: Logger,
    appAnalytics: Analytics,
    private val fetchQuestionSheetUseCase: FetchQuestionSheetUseCase,
    private val submitQuestionSheetUseCase: SubmitQuestionSheetUseCase
) : WorkflowViewModel(
    logger = logger,
    analyticsReporter = appAnalytics
), DetailContract {

    //region: variables
    private var questionnaireId: DailyCheckInSession? = null
    /**
     * Set only by showQuestion, with the chosen screen and any answer already stored for it.
     */
    val currentSheetState: SingleLiveEvent<CurrentQuestion> = SingleLiveEvent()

    //region: close event flow
    val closeEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    //region: submit button state
    private val canSubmitState = MutableLiveData<Boolean>()
    /**
     * Recomputed by showQuestion as "at least one question is on the answered stack", and forced
     * to false when a submission starts.
     */
    val canSubmitStateView: LiveData<Boolean> = canSubmitState

    //region: loading state
    val loadingState: MutableLiveData<ViewState> = MutableLiveData()

    //region: questions list
    private var questions: List<QuestionScreen> = emptyList()

    //region: answers list
    val answers: MutableList<QuestionAnswer> = mutableListOf()

    //region: answered questions list
    private val answeredQuestions = mutableListOf<QuestionScreen>()

    //region: deeplink flow
    private var submissionDeeplink: DeeplinkQuestion? = null

    //region: async task status
    private val dataFetchCompleted = AtomicBoolean(false)
    /**
     * Gate flags shared by the load phase and the submit phase; each phase resets both to false
     * after acting, so the next phase starts clean.
     */
    private val animationTimerCompleted = AtomicBoolean(false)
    /**
     * Kept only for the submit timer, so a failed submission can cancel it before it fires.
     */
    private var animationTimer: TimerTask? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    //region: check and process submission
    private fun checkAndProcessSubmission() {
        logger.log(
            TAG,
            "checkAndProcessSubmissionResponse - isDataFetchCompleted: ${dataFetchCompleted.get()}; isAnimationTimerCompleted: ${animationTimerCompleted.get()}; submissionDeeplink: $submissionDeeplink"
        )
        // Whichever of the timer or the response finishes second triggers the work. For example,
        // if the timer fires while the response is still pending, the flags are true/false and
        // only the log runs; the response later sets the fetch flag and calls again.
        if ((dataFetchCompleted.get() && animationTimerCompleted.get())) {
            submissionDeeplink?.apply {
                // Preference order: a follow-up question id is shown first; otherwise a deeplink
                // is shown as a snackbar before closing; otherwise the sheet just closes.
                if (!question.isBlank()) {
                    showQuestion(question)
                } else if (!deeplink.isBlank()) {
                    (masterCommListener as SelveVexState?)?.let {
                        SnackbarHelper.show(it, deeplink)
                    }
                    closeEvent.value = null
                } else {
                    closeEvent.value = null
                }
            }

            // Resetting the flags keeps a later call from processing the same recommendation
            // twice.
            animationTimerCompleted.set(false)
            dataFetchCompleted.set(false)
        }
    }

    //region: restore answers from cache
    private fun restoreAnswers() {
        if (dataFetchCompleted.get() && animationTimerCompleted.get()) {

            // Replaces the loading indicator now that both the animation and the fetch are done.
            loadingState.value = ViewState(
                isLoading = false,
                animationRes = LoadState.LOADING_CIRCLE.animationRes
            )

            // A null id matches no question with a non-null id, so the first fetched question is
            // shown.
            showQuestion(null)

            (masterCommListener as SelveVexState?)?.apply {
                (this as QuestionSheetHost).questionSheetMetadata?.let {
                    it.answerTexts?.let { answerId ->
                        questions.forEach { question ->
                            answerId[question.id]?.apply {
                                // answerTexts maps a question id to a stored option id. A match
                                // replays the selection with addInAnsweredQuestions false, but it
                                // still runs the option's next action, so a NEXT option moves the
                                // shown question forward.
                                question.groupedOptions.filterIsInstance<QuestionOption>()
                                    .find { it.id == this }?.let { choice ->
                                        onChoiceSelected(
                                            updated = question,
                                            choice = choice,
                                            addInAnsweredQuestions = false
                                        )
                                    }
                            }
                        }
                    }
                }
            }

            // Clearing the flags here means the submit phase starts with both set to false.
            dataFetchCompleted.set(false)
            animationTimerCompleted.set(false)
        }
    }

    //region: track question sheet event
    fun trackQuestionSheetEvent(
        questionScreen: QuestionScreen,
        questionList: ArrayList<String>? = null,
        questionTextList: ArrayList<String>? = null,
        choice: QuestionOption? = null,
        event: AnalyticsEvent,
        text: String? = null
    ) {
        // The list arguments use the same keys as choice, so if both are given, the lists
        // overwrite the single option's id and title. The questionnaire id falls back to "" when
        // there is no metadata.
        val attributes = ConcurrentHashMap<String, Any>().apply {
            put("questionnaire_id", questionnaireId?.id ?: "")
            put("question_sheet_id", questionScreen.id)
            put("question_sheet_title", questionScreen.title)
            choice?.apply {
                put("question_option_id", this.id)
                put("question_option_title", this.title)
            }

            questionList?.let {
                put("question_option_id", it)
            }

            questionTextList?.let {
                put("question_option_title", it)
            }

            text?.let { put("question_sheet_answer_text", text) }
        }

        AnalyticsHelper.track(analytics, event, attributes)
    }

    //region: override methods
    fun onCancelled() {
        // Uses whichever sheet was last posted; both attributes are "" if no sheet was ever shown.
        val currentSheet = currentSheetState.value
        val attributes = ConcurrentHashMap<String, Any>().apply {
            put("question_sheet_id", currentSheet?.screen?.id ?: "")
            put("question_sheet_title", currentSheet?.screen?.title ?: "")
        }

        AnalyticsHelper.track(analytics, AnalyticsEvent.QUESTION_SHEET_CANCELLED, attributes)
    }

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.QUESTION_SHEET
        screen.f = "DAILY"
        setScreenReady(true)
    }

    override fun setupComponents() {
        // Both casts are null-safe, so without a host or its metadata questionnaireId stays null
        // and the fetch request is sent with a null id.
        val listener = masterCommListener as SelveVexState?
        questionnaireId = (listener as QuestionSheetHost?)?.questionSheetMetadata

        loadingState.value = ViewState(
            isLoading = false,
            animationRes = LoadState.LOADING_CIRCLE.animationRes
        )

        // The timer is scheduled before the fetch is awaited, so the animation and the network
        // call run concurrently.
        viewModelScope.launch {
            // questions are shown once both the loading animation and the fetch are done
            val timer = Timer()
            // run posts the flag update and restore to the main thread, then cancels the Timer so
            // its thread ends after this single run.
            val task = object : TimerTask() {
                // The timer runs on its own thread; the sheet's state is set on the main thread.
                override fun run() = mainHandler.post {
                    animationTimerCompleted.set(true)
                    restoreAnswers()
                }.let { timer.cancel() }
            }
            // The load animation lasts LOADING_CIRCLE's delay, even if the fetch returns sooner.
            timer.schedule(task, LoadState.LOADING_CIRCLE.delay)

            //region: call api for fetching daily questions from server
            val response =
                CoroutineHelper.execute(usecase = fetchQuestionSheetUseCase, params = QuestionRequest(questionnaireId?.id, null))

            // A missing success value or payload leaves questionSheet null, which is handled the
            // same as an empty sheet.
            val questionSheet = (response.success as ItemPayload?)?.payload as List<QuestionScreen>?
            if (questionSheet.isNullOrEmpty()) {
                // dataFetchCompleted stays false here, so the timer's later restoreAnswers call
                // does nothing.
                closeEvent.value = null
                return@launch
            }

            // questions is assigned before the flag is set, because restoreAnswers (possibly run
            // first from the timer) reads it.
            questions = questionSheet
            dataFetchCompleted.set(true)
            restoreAnswers()
        }
    }

    //region: on single choice selected in a list of options
    fun onChoiceSelected(
        updated: QuestionScreen,
        choice: QuestionOption,
        addInAnsweredQuestions: Boolean
    ) {
        logger.log(
            TAG,
            "onChoiceSelected - question: ${updated.title}; choice: ${choice.title}; nextAction: ${choice.nextAction}"
        )
        // Removing the earlier answer first keeps at most one answer per question; for option
        // questions the stored value is the option id.
        answers.removeAll { it.questionId == updated.id }
        answers += QuestionAnswer(questionId = updated.id, answerValue = choice.id)

        handleChoiceAction(
            question = updated,
            option = choice,
            addInAnsweredQuestions = addInAnsweredQuestions
        )

        // The event is tracked after the action has run, so it is recorded even when the choice
        // triggers submission or close.
        trackQuestionSheetEvent(
            questionScreen = updated,
            choice = choice,
            event = AnalyticsEvent.QUESTION_SHEET_ANSWER_SELECTED
        )
    }

    //region: on single choice selected in a list of options for text question sheet
    fun onTextChoiceSelected(
        updated: QuestionScreen,
        text: String,
        option: QuestionOption
    ) {
        logger.log(
            TAG,
            "onTextChoiceSelected - question: ${updated.title}; text: $text"
        )

        // Keeps at most one answer per question; answering again replaces the old answer.
        answers.removeAll { it.questionId == updated.id }
        // The typed text is stored as the answer value in place of an option id, and the question
        // is always pushed onto the answered stack.
        answers += QuestionAnswer(questionId = updated.id, answerValue = text)

        handleChoiceAction(
            question = updated,
            option = option,
            addInAnsweredQuestions = true
        )

        trackQuestionSheetEvent(
            questionScreen = updated,
            choice = option,
            event = AnalyticsEvent.QUESTION_SHEET_ANSWER_SELECTED,
            text = text
        )
    }

    /**
     * with(option) makes nextAction and nextValue refer to the chosen option.
     */
    fun handleChoiceAction(
        question: QuestionScreen,
        option: QuestionOption,
        addInAnsweredQuestions: Boolean
    ) = with(option) {
        when (nextAction) {
            NextAction.NEXT -> {
                // Pushing the question enables showPreviousQuestion. nextValue is the next
                // question's id; an unknown id falls back to the first question.
                if (addInAnsweredQuestions) answeredQuestions += question

                showQuestion(nextValue)
            }

            NextAction.DEEP_LINK,
            NextAction.NEXT_SHEET -> {
                // This mutates the QuestionScreen object held in questions, so its options are
                // gone if it is shown again.
                question.groupedOptions = emptyList()

                // The back stack is emptied and the submit state is cleared before the request is
                // sent.
                answeredQuestions.clear()

                canSubmitState.value = false

                // submit question sheet
                submitQuestionSheet(
                    submittingText = question.submittingText,
                    loadState = question.submittingAnimation
                )

                trackQuestionSheetEvent(
                    questionScreen = question,
                    choice = option,
                    event = AnalyticsEvent.QUESTION_SHEET_COMPLETED
                )
            }

            NextAction.CLOSE -> {
                // The close event is sent first; nextValue doubles as the snackbar message and is
                // shown only when non-empty.
                closeEvent.value = null

                if (nextValue.isNotEmpty()) {
                    (masterCommListener as SelveVexState?)?.let {
                        SnackbarHelper.show(it, nextValue)
                    }
                }

                trackQuestionSheetEvent(
                    questionScreen = question,
                    choice = option,
                    event = AnalyticsEvent.QUESTION_SHEET_CLOSED
                )
            }

            NextAction.LOAD_MORE -> {
                // LOAD_MORE only switches the loading indicator on; nothing else changes.
                loadingState.value = ViewState(
                    isLoading = true,
                    animationRes = LoadState.LOADING_CIRCLE.animationRes
                )
            }

            // Unrecognised actions are ignored: no answer stack change, navigation or tracking.
            NextAction.UNKNOWN__ -> Unit
        }
    }

    //region: submit question sheet data
    fun submitQuestionSheet(submittingText: String?, loadState: LoadState) {
        logger.log(TAG, "submitSelveVex - answerIDs: $answers")

        // Shows the question's submitting text with that question's own animation while the
        // request runs.
        loadingState.value = ViewState(
            submittingText = submittingText,
            isLoading = false,
            animationRes = loadState.animationRes
        )

        viewModelScope.launch {

            //region: start animation timer
            val timer = Timer()
            // The minimum wait comes from the question's LoadState, so animation length can differ
            // per question.
            val delay = loadState.delay

            // Schedule a task to run after the delay
            val task = object : TimerTask() {
                override fun run() = mainHandler.post {
                    animationTimerCompleted.set(true)
                    checkAndProcessSubmission()
                }.let { timer.cancel() }
            }

            timer.schedule(task, delay)
            // Stored so the failure path below can cancel it before checkAndProcessSubmission
            // runs.
            animationTimer = task

            //region: perform submission of all answers
            val response = CoroutineHelper.execute(
                usecase = submitQuestionSheetUseCase,
                params = QuestionSheetAnswers(
                    questionSheetId = questionnaireId?.id ?: "",
                    answerIDs = answers as ArrayList<*>
                )
            )

            with(response) {
                // A null success value or payload counts as a failed submission.
                val submitResponse = success as ItemPayload?
                val recommendation = submitResponse?.payload as DeeplinkQuestion?
                if (submitResponse == null || recommendation == null) {
                    // On failure a retry message is shown, the timer is cancelled so the gate
                    // cannot open, and both flags are cleared; a flag the timer already set is
                    // cleared too.
                    loadingState.value = ViewState(
                        submittingText = submittingText,
                        isLoading = true,
                        animationRes = loadState.animationRes,
                        R.string.retry_to_submit
                    )

                    animationTimer?.cancel()
                    animationTimer = null
                    timer.cancel()

                    dataFetchCompleted.set(false)
                    animationTimerCompleted.set(false)

                    return@launch
                }

                logger.log(
                    TAG,
                    "recommendation - deeplink: ${recommendation.deeplink}; question: ${recommendation.question}"
                )

                // The recommendation is stored before the flag is set, because
                // checkAndProcessSubmission reads it once both flags are true.
                submissionDeeplink = recommendation
                dataFetchCompleted.set(true)
                checkAndProcessSubmission()
            }
        }
    }

    private fun showQuestion(deeplinkId: String?) {
        // A null or unknown id falls back to the first question; with no questions nothing is
        // posted, but the submit state is still updated.
        val question = questions.find { it.id == deeplinkId } ?: questions.getOrNull(0)
        val answeredQuestion = answers.find { it.questionId == question?.id }
        question?.apply {
            val currentSheet = CurrentQuestion(
                screen = question,
                answer = answeredQuestion
            )
            currentSheetState.value = currentSheet
        }

        // Recomputed on every display, so popping the last answered question via
        // showPreviousQuestion turns it false.
        canSubmitState.value = answeredQuestions.isNotEmpty()
    }

    /**
     * The sheet's back icon: shows again the last question answered in this session (the icon shows
     * only while there is one, see canSubmitStateView).
     */
    fun showPreviousQuestion() {
        // The popped question is not pushed back; answering it again with a NEXT option adds it
        // once more.
        val previous = answeredQuestions.removeLastOrNull() ?: return
        showQuestion(previous.id)
    }

    /**
     * Used as the log tag in every logger call here.
     */
    companion object { const val TAG = "SelveVexViewModel" }
}
