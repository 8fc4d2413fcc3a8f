/*
 * Runs a repeating tick on a Handler tied to the Looper of the thread that starts it, and counts
 * elapsed time across ticks. startTimer builds a TimerTickRunnable that, after each delay, adds
 * the interval to elapsedTime, calls onTick and reschedules itself through scheduleNextPing.
 * isPingQueued keeps a second post from being made while one is pending. As a lifecycle observer
 * it stops on pause and restarts on resume with the last TimerArgs, so elapsedTime counts again
 * from 0.
 */
package timer

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import logging.Logger2
import timer.TimerListener as DeepLinkType

class PingTimer(val logger: Logger2) : LifecycleObserver, DeepLinkType {

    companion object {
        val TAG = PingTimer::class.java.simpleName
    }

    /**
     * Replaced on each startTimer; onResume restarts with whatever is stored here.
     */
    var timerArgs = TimerArgs(1000L, null)
    var tickRunnable: TimerTickRunnable? = null
    var handler: Handler? = null
    var isPingQueued: Boolean = false

    var elapsedTime: Long = 0

        fun startTimer(timerArgs: TimerArgs) {
        // Stopping first removes any pending tick and zeroes elapsedTime, so calling this twice
        // never leaves two runnables posted.
        stopTimer()
        this.handler = Handler()
        this.isPingQueued = false
        tickRunnable = TimerTickRunnable(
            timer = this,
            onTick = timerArgs.onTick,
            stepMillis = timerArgs.intervalMillis,
            intervalMillis = timerArgs.intervalMillis
        )
        // Forced, so the first post always happens; the first tick fires one full interval after
        // the start.
        scheduleNextPing(timerArgs.intervalMillis, true)
        this.timerArgs = timerArgs
        logger.log(TAG, "timer started")
    }

     fun scheduleNextPing(intervalMillis: Long, forceSubmit: Boolean) {
        logger.log(TAG, "issueNextPingRequest - handlerMessageQueued: $isPingQueued")
        tickRunnable?.also {
            // Without force, a post is made only when none is pending; the runnable clears
            // isPingQueued before calling here, so each tick queues exactly one next tick.
            if (forceSubmit || !isPingQueued) {
                isPingQueued = true
                handler?.postDelayed(it, intervalMillis)
            }
        }
    }

     fun stopTimer() {
        tickRunnable?.also {
            handler?.removeCallbacks(it)
            // A runnable that still runs after removal sees isActive false and does nothing.
            it.isActive = false
        }
        tickRunnable = null
        isPingQueued = false
        handler = null
        elapsedTime = 0
        logger.log(TAG, "timer stopped")
    }

    /** Starts ticking with [timerArgs] from 0, replacing what was bound before. */
    fun bind(timerArgs: TimerArgs) = startTimer(timerArgs)

    fun cancel() = stopTimer()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        logger.log(TAG, "onPause")
        stopTimer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        logger.log(TAG, "onResume")
        startTimer(timerArgs)
    }
}
