package app.countdown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.o0
import kotlinx.coroutines.Job

/**
 * A countdown screen's model: [showProgress] shows its progress view, [tickerSubscription] is the
 * running ticker. The first tick hides the progress and cancels the ticker (MultiCaseCallback 17).
 */
class CountdownViewModel(val tickerSubscription: Job) : ViewModel() {
    val showProgress = o0<Boolean>()
}
