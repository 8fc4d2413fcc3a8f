package app.dialog

/**
 * A one-button alert: [positiveTitle] labels the button, which closes the dialog and runs
 * [onAction] when there is one.
 */
class AlertDialogData(
    title: String,
    message: String,
    val positiveTitle: String,
    override val onAction: (() -> Unit)? = null,
) : AlertData(title, message)
