package app.connection

import app.billing.BillingEvent
import app.billing.BillingManager
import app.billing.ReviewPurchasesCoroutine
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What a plain connect runs once setup has finished: on GENERAL_SUCCESS the user's purchases are
 * reviewed (restored) in the manager's scope; any other setup result goes to the callback, if one
 * is present, as the setup listener mapped it (BILLING_UNAVAILABLE with no Play Store).
 */
class ConnectLambda(
    @JvmField val kind: Int,
    private val manager: BillingManager,
    private val callback: ((BillingEvent?, MCPlanSubscription?) -> Unit)?
) : (BillingEvent) -> Unit {

    override fun invoke(event: BillingEvent) {
        // One answer per connection: later disconnects and reconnects of the client reach no action.
        manager.connectionListener.setupCallback = null
        if (event == BillingEvent.GENERAL_SUCCESS) {
            (manager.deferredValue as CoroutineScope).launch(block = ReviewPurchasesCoroutine(manager, callback))
        } else {
            callback?.invoke(event, null)
        }
    }
}
