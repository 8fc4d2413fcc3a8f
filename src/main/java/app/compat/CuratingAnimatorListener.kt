/*
 * Once the fragment's quote animation ends, schedules a single IndexedTimerTask (index 6) on a new
 * non-daemon timer, to run 2000 ms later, and stores it on the view model. While a task is stored,
 * later animation ends schedule nothing, and the other callbacks do nothing.
 */
package app.compat

import android.animation.Animator
import java.util.Timer
import tasks.IndexedTimerTask

class CuratingAnimatorListener(val fragment: CuratingFragment) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        val viewModel = fragment.viewModel
        if (viewModel.quoteTimerTask == null) {
            val timer = Timer("QuoteAnimationTimer", false)
            val timerTask = IndexedTimerTask(viewModel, 6)
            timer.schedule(timerTask, 2000L)
            viewModel.quoteTimerTask = timerTask
        }
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }

}
