package app.billing.ui

import app.dialog.AlertData

/**
 * The screen host that [BillingUiHandler] reports to while a purchase runs: it shows the loader,
 * the billing dialogs and the purchase button's state, and acts on the dialogs' buttons.
 */
interface BillingListener {

    /** The not-supported dialog's cancel button. */
    fun onCancelClicked()

    /** The not-supported dialog's update button. */
    fun onUpdateClicked()

    /** Closes the purchase screen. */
    fun close()

    /** Shows or hides the loader; a null [verticalBias] centres it. */
    fun showLoading(show: Boolean, verticalBias: Float?)

    /** What the host runs once it has retried the billing connection. */
    fun setRetryListener(listener: () -> Unit)

    /** Shows a billing dialog. */
    fun showDialog(dialog: AlertData?)

    /** Shows or hides the purchase screen's own loading state. */
    fun setLoading(loading: Boolean)

    /** Enables or disables the purchase button. */
    fun setButtonEnabled(enabled: Boolean)
}
