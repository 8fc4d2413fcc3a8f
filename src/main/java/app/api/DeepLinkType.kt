package app.api

import app.collection.viewmodel.MasterCommInterface
import app.sharing.BaseShareParams
import state.ErrorState

/**
 * What the course session screen asks of its master, the host view model it runs in: the
 * screen's arguments, the loading and error states, closing the course and sharing the session.
 */
interface DeepLinkType : MasterCommInterface {

    /** Shows or hides the progress view; a null [verticalBias] centres it. */
    fun setLoading(show: Boolean, verticalBias: Float?)

    /** Shows [error] (the session could not be loaded). */
    fun showError(error: ErrorState?)

    /** Closes the course session screen. */
    fun closeCourse()

    /** Shares the session [params] names. */
    fun share(params: BaseShareParams)
}
