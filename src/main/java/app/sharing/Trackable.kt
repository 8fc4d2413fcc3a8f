package app.sharing

import app.navigation.Navigator

/**
 * The role of the host a question screen answers into: as a [Navigator] it holds the user's
 * profile, and it closes the screen showing.
 */
interface Trackable : Navigator {

    /** Closes the screen showing, back to the one under it. */
    fun navigateBack()
}
