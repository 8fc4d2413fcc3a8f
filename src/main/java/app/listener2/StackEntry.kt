package app.listener2

import app.home.FragmentRequest

/**
 * One screen on the host's back stack: the [request] it was opened with and the arguments
 * ([params]) its view model asks for by key. An entry with no request stands for the host's
 * start, before any screen was pushed.
 */
data class StackEntry(
    val request: FragmentRequest? = null,
    val params: Map<String, Any>? = null
) {
    /**
     * Set on the entry being left when the next screen opens with a delayed pop: going back to
     * this entry then closes the screen on top after a delay instead of at once.
     */
    var delayedPop: Boolean? = null
}
