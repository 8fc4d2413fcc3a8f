package app.config

import java.util.TimerTask

/**
 * Marks the animation timer as completed, then either continues loading (mode 0)
 * or continues the submission.
 */
class SubmitAnimationTimerTask(val viewModel: QuestionSheetViewModel, val mode: Int) : TimerTask() {
    /**
     * Runs on the Timer's own thread, not the main thread. The flag is set before the follow-up
     * call so that call sees the timer as completed.
     */
    override fun run() {
        when (mode) {
            0 -> {
                viewModel.animationTimerCompleted.set(true)
                viewModel.restoreAnswers()
            }

            else -> {
                viewModel.logger.log(viewModel.TAG, "animationTimerTask - submitSelveVex - done")
                viewModel.animationTimerCompleted.set(true)
                viewModel.checkAndProcessSubmission()
            }
        }
    }
}
