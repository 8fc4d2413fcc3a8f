package actions

import app.compat.CuratingViewModel
import timer.CountdownTimer

/**
 * A timer tick handed to the screen whose job [index] names; it receives the milliseconds elapsed
 * since the timer started. 21: the curating screen's progress clock.
 */
class IndexedAction(val owner: Any, val index: Int) : (Long) -> Unit {
    override fun invoke(elapsedMillis: Long) {
        when (index) {
            21 -> {
                val viewModel = owner as CuratingViewModel
                // One point per 60 ms tick, held at the counter: 95 while curating runs, 100 once
                // the settings are stored. At 100 the screen shows it is done and the clock stops.
                val shown = minOf((elapsedMillis / 60L).toInt(), viewModel.progress.get())
                viewModel.progressData.k(shown)
                if (shown >= 100) {
                    (viewModel.timerHandle as CountdownTimer?)?.cancel()
                }
            }
        }
    }
}
