package app.home

import java.util.concurrent.atomic.AtomicLong
import navigation.FragmentRequestListener

/**
 * hideOnPop and transition are always false and null; only keepPrevious and listener come from the
 * caller.
 */
class FragmentRequest(
    val fragmentType: Enum<*>,
    val shouldAnimate: Boolean = true,
    // only checked for null, not kept
    masterListenerClass: Class<*>,
    keepPrevious: Boolean = false,
    listener: FragmentRequestListener? = null,
) {
    val hideOnPop = false
    val transition: FragmentTransition? = null
    val keepPrevious = keepPrevious
    val listener = listener
    // The screen's connection id: the time now, or one past the last request's, so requests made within one
    // millisecond (a deep link's tab and screen) don't share it.
    val createdAt = lastCreatedAt.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }
    var result: Any? = null

    private companion object {
        val lastCreatedAt = AtomicLong()
    }
}
