package timer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A screen's ticking timer that follows the screen's lifecycle: once bound it hands the bound
 * [TimerArgs.onTick] the milliseconds elapsed since binding, every [TimerArgs.intervalMillis], on
 * the main thread. It pauses while the screen is paused and stops for good on [cancel].
 */
class CountdownTimer : TimerListener, DefaultLifecycleObserver {

    private val handler = Handler(Looper.getMainLooper())
    private var args: TimerArgs? = null
    private var elapsedMillis = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            val current = args ?: return
            elapsedMillis += current.intervalMillis
            current.onTick?.invoke(elapsedMillis)
            if (running) handler.postDelayed(this, current.intervalMillis)
        }
    }

    /** Starts ticking with [timerArgs] from 0, replacing what was bound before. */
    fun bind(timerArgs: TimerArgs) {
        stop()
        args = timerArgs
        elapsedMillis = 0L
        start()
    }

    /** Stops ticking and drops the bound arguments; a later resume does not restart it. */
    fun cancel() {
        stop()
        args = null
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!running && args != null) start()
    }

    override fun onPause(owner: LifecycleOwner) = stop()

    override fun onDestroy(owner: LifecycleOwner) = cancel()

    private fun start() {
        val current = args ?: return
        running = true
        handler.postDelayed(tick, current.intervalMillis)
    }

    private fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }
}
