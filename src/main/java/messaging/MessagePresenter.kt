package messaging

import purchases.PurchaseViewModel

/** Messages of the purchase screen. */
object MessagePresenter {
    /** Shows [message] on [model]'s screen, as an error when [isError], kept on screen when [persistent]. */
    @JvmStatic
    fun show(model: PurchaseViewModel, message: String, isError: Boolean, persistent: Boolean) =
        model.showMessage(message, isError, persistent)
}
