package app.home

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
    val createdAt = System.currentTimeMillis()
    var result: Any? = null
}
