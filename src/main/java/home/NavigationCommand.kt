package home

import app.home.FragmentRequest
import navigation.FragmentRequestListener

/**
 * A request to show [screen] through the host, as a [FragmentRequest] with the same first five
 * arguments, shown [delayMs] milliseconds after it is given (the splash is opened with a delay).
 */
class NavigationCommand(
    val screen: Enum<*>,
    val shouldAnimate: Boolean,
    val masterListenerClass: Class<*>,
    val keepPrevious: Boolean,
    val listener: FragmentRequestListener?,
    val delayMs: Long,
) {
    fun toRequest() = FragmentRequest(screen, shouldAnimate, masterListenerClass, keepPrevious, listener)
}
