package purchases

import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger2

/**
 * The purchase screen's model as the restore callback reaches it: it logs under [tag], marks the
 * restore, refreshes its plans from [billing] and shows the progress and messages of the screen.
 */
interface PurchaseViewModel {
    val logger: Logger2
    val tag: String
    /** Set once a restore has been asked for. */
    val restoreRequested: AtomicBoolean
    val billing: Billing

    fun updatePlans(activePlan: Any?, activeProducts: Any?)
    fun hideProgress()
    fun showMessage(message: String, isError: Boolean, persistent: Boolean)

    /** The billing state the plans are read from. */
    interface Billing {
        fun activePlan(): Any?
        fun activeProducts(): Any?
    }
}
