package app.splash

import java.util.TimerTask

/** Ends the splash's minimum showing time (scheduled for 5 s; a tap cancels it and ends it at once). */
class SplashTimerTask(private val viewModel: SplashViewModel) : TimerTask() {

    override fun run() {
        viewModel.onTimerTaskDone()
    }
}
