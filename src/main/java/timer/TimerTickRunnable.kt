/*
 * Performs one tick of PingTimer: while active, it adds stepMillis to the timer's elapsedTime,
 * reports the new total to onTick, clears isPingQueued and queues the next tick.
 */
package timer

class TimerTickRunnable(
        val timer: PingTimer,
        val onTick: ((Long) -> Unit)?,
        val intervalMillis: Long,
        val stepMillis: Long
) : Runnable {

    var isActive = true

    override fun run() {
        timer.logger.log(PingTimer.TAG, "is runnable valid: $isActive")
        if (isActive) {
            timer.logger.log(PingTimer.TAG, "next interval ping")
            timer.elapsedTime += stepMillis
            onTick?.invoke(timer.elapsedTime)
            timer.isPingQueued = false
            timer.scheduleNextPing(intervalMillis, false)
        }
    }
}
