package app.dialog

/**
 * A dialog with a [title], a [message] and two buttons: [negativeText] runs [onNegative],
 * [positiveText] runs [onPositive] (the dialog's action); [cancelable] says whether it may be
 * dismissed without choosing.
 */
class DialogModel(
    title: String,
    message: String,
    val cancelable: Boolean,
    val negativeText: String,
    val onNegative: () -> Unit,
    val positiveText: String,
    val onPositive: () -> Unit,
) : AlertData(title, message) {

    override val onAction: (() -> Unit)? = onPositive
}
