package app.sharing

import state.ErrorState

/** The role of a player screen's master that tells the user the media could not be loaded. */
interface PlayerLoadingView {

    /** Tells the user of [error] (null: the general error). */
    fun showError(error: ErrorState?)
}
