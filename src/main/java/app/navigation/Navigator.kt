package app.navigation

import app.model3.Collection2

/**
 * The host a screen talks to once its master view model is attached: it moves between screens,
 * shows loading, and hands each screen the properties it was opened with.
 */
interface Navigator {

    /** Leaves the current screen. */
    fun navigateBack()

    /** Shows or hides the host's loading indicator; [verticalBias] places it, null for the default. */
    fun setLoading(show: Boolean, verticalBias: Float?)

    /** A property the screen with this connection id was opened with, or null when it has none. */
    fun getProperty(connectionId: Long, key: String): Any?

    /** Opens the player on the given collection. */
    fun push2(collection: Collection2)
}
