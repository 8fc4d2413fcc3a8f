package timer

/**
 * A screen's ticking timer, as its view model holds it.
 */
interface TimerListener
