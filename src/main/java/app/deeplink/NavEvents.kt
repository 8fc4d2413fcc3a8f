package app.deeplink

import app.home.PlanType
import java.util.Queue
import state.ErrorState

/**
 * The host a deep link handler navigates: it is told when the handler starts on a link's screen,
 * whether the link could be followed, and why it could not.
 */
interface NavEvents {

    /** The bottom tab that shows now, or null before one is selected. */
    fun getCurrentTab(): PlanType?

    /** The handler started on a link to [screen]. */
    fun onDeepLinkProcessing(screen: DeepLinkScreen)

    /** The handler finished the link to [screen]; [success] is false when it could not be followed. */
    fun onDeepLinkProcessed(success: Boolean, screen: DeepLinkScreen)

    /** The link to [screen] failed with [error]. */
    fun onDeepLinkProcessingError(error: ErrorState, screen: DeepLinkScreen)

    /** The content of a link to [screen] was fetched ([success]) or not: the link is processed. */
    fun onContentFetched(success: Boolean, screen: DeepLinkScreen) = onDeepLinkProcessed(success, screen)

    /** Fetching the content of a link to [screen] failed with [error]. */
    fun onContentError(error: ErrorState, screen: DeepLinkScreen) = onDeepLinkProcessingError(error, screen)

    /** Opens [steps] one after the other, each on the one before (the first is the root). */
    fun openSteps(steps: Queue<Destination>)

    /** The same, for a queue its builder typed loosely (every element is a [Destination]). */
    @Suppress("UNCHECKED_CAST")
    fun openNextFragmentOfQueue(queue: Queue<*>) = openSteps(queue as Queue<Destination>)
}
