package app.deeplink

import app.home.PlanType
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
}
