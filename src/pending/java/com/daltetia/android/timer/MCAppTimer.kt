/*
 * Runs a repeating tick on a Handler. Each tick adds the interval to an elapsed total, passes that
 * total to the callback and then posts itself again. startTimer stops any running timer, builds a
 * fresh TickRunnable and posts the first tick. stop cancels the pending post, marks the runnable
 * inactive and resets the elapsed time to zero. As a lifecycle observer, it stops on pause and, on
 * resume, restarts with the last TimerArgs given to startTimer.
 */
package com.daltetia.android.timer

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import shared.core.app.base.logging.Logger
import shared.core.app.timer.TimerArgs
import shared.core.app.timer.TimerController

class MCAppTimer(
    private val logger: Logger
) : LifecycleObserver, TimerController {

    private var handler: Handler? = null
    private var tickRunnable: TickRunnable? = null
    private var handlerMessageQueued = false
    private var elapsedMillis = 0L
    /**
     * Defaults to a 1000 ms interval with no callback, which is used if onResume fires before any
     * startTimer call.
     */
    private var timerArgs: TimerArgs = TimerArgs(
        intervalMillis = 1000.toLong(),
        callback = null
    )

    private val TAG: String
        get() = MCAppTimer::class.java.simpleName

    fun startTimer(timerArgs: TimerArgs): TimerController {
        stop()
        handler = Handler()
        handlerMessageQueued = false
        tickRunnable = TickRunnable(
            callback = timerArgs.callback,
            delayMillis = timerArgs.intervalMillis,
            intervalMillis = timerArgs.intervalMillis
        )
        schedulePing(delayMillis = timerArgs.intervalMillis, ignoreMessageQueueState = true)
        // Saved so that restart and onResume reuse these arguments.
        this.timerArgs = timerArgs
        logger.debug(TAG, "timer started")
        return this
    }

    fun schedulePing(delayMillis: Long, ignoreMessageQueueState: Boolean) {
        logger.debug(TAG, "issueNextPingRequest - handlerMessageQueued: $handlerMessageQueued")
        tickRunnable?.let {
            // The flag lets normal rescheduling keep at most one post pending; startTimer bypasses
            // it because stop has just cleared the queue.
            if (!ignoreMessageQueueState && handlerMessageQueued) return
            handlerMessageQueued = true
            handler?.postDelayed(it, delayMillis)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
        logger.debug(TAG, "onPause")
        stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
        logger.debug(TAG, "onResume")
        restart(null)
    }

    override fun stop() {
        tickRunnable?.let {
            handler?.removeCallbacks(it)
            it.isActive = false
        }
        tickRunnable = null
        handlerMessageQueued = false
        handler = null
        elapsedMillis = 0L
        logger.debug(TAG, "timer stopped")
    }

    override fun restart(timerArgs: TimerArgs?) {
        // The argument is ignored; the stored arguments are always reused.
        startTimer(timerArgs = this.timerArgs)
    }

    inner class TickRunnable(
        private val callback: ((Long) -> Unit)?,
        private val delayMillis: Long,
        private val intervalMillis: Long
    ) : Runnable {

        internal var isActive = true

        override fun run() {
            logger.debug(TAG, "is runnable valid: $isActive")
            // stop clears isActive, so a run that still fires after stop does nothing and does not
            // reschedule.
            if (isActive) {
                logger.debug(TAG, "next interval ping")
                // Example: with a 1000 ms interval, the third tick passes 3000 to the callback.
                elapsedMillis += intervalMillis
                callback?.invoke(elapsedMillis)
                // Cleared before rescheduling, since otherwise schedulePing would return early and
                // ticking would stop.
                handlerMessageQueued = false
                schedulePing(delayMillis = delayMillis, ignoreMessageQueueState = false)
            }
        }
    }
}
