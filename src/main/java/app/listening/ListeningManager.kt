package app.listening

import androidx.lifecycle.o0
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicInteger

/**
 * Listening progress (0 to 100) moved on by a timer: each tick (MultiCaseCallback case 21) moves
 * [progress] one step while it is not past [bufferedProgress], and posts it to [progressData];
 * at 100 the [timerSubscription] is cancelled.
 */
class ListeningManager {
    var progress = 0
    val bufferedProgress = AtomicInteger(0)
    val progressData = o0<Int>()
    var timerSubscription: Job? = null
}
