package app.navigation

import app.collection.viewmodel.MasterCommInterface
import app.model3.Collection2

/**
 * The host a screen talks to once its master view model is attached: it moves between screens and
 * shows loading; as a [MasterCommInterface] it hands each screen the properties it was opened with
 * (feed screens bound their host type by that interface).
 */
interface Navigator : MasterCommInterface {

    /** Leaves the current screen. */
    fun navigateBack()

    /** Shows or hides the host's loading indicator; [verticalBias] places it, null for the default. */
    fun setLoading(show: Boolean, verticalBias: Float?)

    /** Opens the player on the given collection. */
    fun push2(collection: Collection2)
}
