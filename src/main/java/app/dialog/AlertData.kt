package app.dialog

/**
 * What a screen asks its host to show in a dialog: a title, a message and the action run when the
 * dialog's main button is pressed (null only closes it).
 */
abstract class AlertData(
    val title: String,
    val message: String,
) {
    abstract val onAction: (() -> Unit)?
}
