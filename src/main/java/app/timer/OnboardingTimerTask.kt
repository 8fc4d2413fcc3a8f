package app.timer

import app.splash.OnboardingViewModel
import java.util.TimerTask

/**
 * Ends the splash's minimum showing time (scheduled for 5 s): the timer lock is released and the
 * pending state is processed, as a tap on the splash does.
 */
class OnboardingTimerTask(private val viewModel: OnboardingViewModel) : TimerTask() {

    override fun run() {
        if (!viewModel.isTimerLockReleased) {
            viewModel.isTimerLockReleased = true
            viewModel.processPendingState()
        }
    }
}
