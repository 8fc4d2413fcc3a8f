package timer

/**
 * What a timer runs with: it ticks every [intervalMillis] and hands [onTick] the time elapsed since
 * it started, in milliseconds.
 */
class TimerArgs(val intervalMillis: Long, val onTick: ((Long) -> Unit)?)
