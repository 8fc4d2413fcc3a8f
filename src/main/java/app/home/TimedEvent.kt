package app.home

/**
 * Pairs a [type] with an optional [payload]
 * and stamps it with the creation [timestamp].
 *
 */
class TimedEvent(
    val type: FragmentTag,
) {
    /**
     * Set once at construction, in wall-clock milliseconds.
     */
    val timestamp = System.currentTimeMillis()
    var payload: Any? = null
}
