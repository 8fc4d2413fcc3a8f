package progress

import purchases.PurchaseViewModel

/** Progress of the purchase screen. */
object ProgressActions {
    /** Hides the screen's progress indicator. */
    @JvmStatic
    fun hideProgress(model: PurchaseViewModel) = model.hideProgress()
}
