package tasks

import app.compat.CuratingViewModel
import java.util.TimerTask

/**
 * A delayed job of the screen [index] names, run on a timer thread. 6: the curating screen shows
 * its next category once a quote has stayed up.
 */
class IndexedTimerTask(val owner: Any, val index: Int) : TimerTask() {
    override fun run() {
        when (index) {
            6 -> {
                val viewModel = owner as CuratingViewModel
                // Cleared first, so the end of the next quote animation schedules the one after.
                viewModel.quoteTimerTask = null
                val items = viewModel.curatingItems
                // The categories go round until curating is done.
                if (items.isNotEmpty() && viewModel.progress.get() < 100) {
                    viewModel.shownCount++
                    viewModel.currentItemData.postValue(items[viewModel.shownCount % items.size])
                }
            }
        }
    }
}
