package app.sharing

import app.dialog.AlertData

/**
 * The role of a host that shows a dialog on a screen's behalf.
 */
interface DialogView {

    /** Shows [data] in a dialog; null shows none. */
    fun showDialog(data: AlertData?)
}
