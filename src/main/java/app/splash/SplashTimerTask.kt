package app.splash

import java.util.TimerTask

/** Ends the splash's minimum showing time (scheduled for 5 s; a tap cancels it and ends it at once). */
class SplashTimerTask(private val viewModel: SplashViewModel) : TimerTask() {

    /** The home host's form: [kind] 1 is the splash's 5 s timeout, the one task this class runs. */
    constructor(viewModel: SplashViewModel, kind: Int) : this(viewModel)

    override fun run() {
        viewModel.onTimerTaskDone()
    }
}
