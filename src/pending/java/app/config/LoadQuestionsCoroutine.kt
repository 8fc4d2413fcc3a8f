/*
 * Loads the question list for the current deeplink session while a two-second animation timer runs
 * alongside it. On success it clears old answers, moves the preselected question to the front,
 * marks the fetch done and restores answers. SubmitAnimationTimerTask in mode 0 also restores
 * answers, after it sets its own flag. On failure the timer is stopped, both flags are cleared and
 * an error state is posted.
 */
package app.config

import java.util.Timer
import kotlin.concurrent.schedule
import app.home.MainViewModel
import app.onboarding2.LoadState
import app.onboarding2.QuestionRequest
import state.ConnectionTracker
import util.loaderSetOf

suspend fun QuestionSheetViewModel.loadQuestions() {
    val timer = Timer()
    val kind = LoadState.LOADING_CIRCLE
    val task = SubmitAnimationTimerTask(this, 0)
    val delay = 2000L
    timer.schedule(task, delay)
    // A second task at the same delay cancels the timer, so its thread ends after the animation
    // task fires.
    timer.schedule(delay) { timer.cancel() }
    animationTimer = task
    val session = submissionDeeplink
    val questionSet = session?.questionSet
    val deepLink = session?.deepLink
    val result = fetchQuestionSheetUseCase.execute(QuestionRequest(deepLink, questionSet))
    val list = result.data?.payload
    if (list != null) {
        answers.clear()
        questions = list
        val metaId = (currentSheetState as MainViewModel?)
            ?.questionSheetMetadata?.questionId ?: ""
        // Uses the metadata question id if present, otherwise the first required question. Only an
        // index above 0 moves anything, since -1 means no match. For example, ids [a, b, c] with
        // metadata "c" become [c, a, b].
        val targetIndex = if (metaId.length > 0) {
            questions.indexOfFirst { question -> question.id == metaId }
        } else {
            questions.indexOfFirst { question -> question.isRequired }
        }
        // Move the preselected question to the front
        if (targetIndex > 0) {
            val mutableList = questions.toMutableList().also { mutableList -> mutableList.add(0, mutableList.removeAt(targetIndex)) }
            questions = mutableList
        }
        dataFetchCompleted.set(true)
        restoreAnswers()
    } else {
        animationTimer?.cancel()
        timer.cancel()
        animationTimer = null
        animationTimerCompleted.set(false)
        dataFetchCompleted.set(false)
        screenState.k(
            ConnectionTracker(
                errorActionCondition = true,
                kind = loaderSetOf(LoadState.LOADING_CIRCLE)
            )
        )
    }
}
