package app.dialog

/**
 * An error dialog with a cancel and a primary button (for example Cancel and Retry). A dialog
 * that is not [isDismissible] closes only through its buttons. A null action only closes it.
 */
class ErrorDialogData(
    title: String,
    message: String,
    val isDismissible: Boolean,
    val actionTitleCancel: String?,
    val actionCancel: (() -> Unit)?,
    val actionTitlePrimary: String?,
    val actionPrimary: (() -> Unit)?,
) : AlertData(title, message) {
    /** The primary button's action. */
    override val onAction: (() -> Unit)?
        get() = actionPrimary
}
