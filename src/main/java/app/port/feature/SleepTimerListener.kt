package app.port.feature

import kotlinx.coroutines.flow.Flow

/**
 * The player's sleep timer as the sleep timer sheet reaches it through its master
 * ([FeaturePort.getSleepTimerListener]).
 */
interface SleepTimerListener {

    /** True while a timer is set. */
    fun hasValue(): Boolean

    /** The time left in milliseconds, as it counts down; null before a timer is set. */
    fun getTimeRemainingFlow(): Flow<Long?>

    /** Starts a timer of [durationMillis]; [displayDuration] is the label the sheet showed for it. */
    fun startSleepTimer(durationMillis: Long, displayDuration: String)

    /** Stops the running timer (the user cancelled it). */
    fun finishSleepTimer()
}
