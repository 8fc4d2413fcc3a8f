package timer

/**
 * The curating screen's timer under the name its fragment and view model use; the component
 * injects a [PingTimer] into that field.
 */
typealias CountdownTimer = PingTimer
