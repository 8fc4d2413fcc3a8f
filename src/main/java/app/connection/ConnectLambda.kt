package app.connection

import app.billing.BillingEvent
import app.billing.BillingManager
import app.billing.ReviewPurchasesCoroutine
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What a plain connect runs once setup has finished: on GENERAL_SUCCESS the user's purchases are
 * reviewed (restored) in the manager's scope; any other setup result reports
 * PURCHASES_GENERIC_ERROR to the callback, if one is present.
 */
class ConnectLambda(
    @JvmField val kind: Int,
    private val manager: BillingManager,
    private val callback: ((BillingEvent?, MCPlanSubscription?) -> Unit)?
) : (BillingEvent) -> Unit {

    override fun invoke(event: BillingEvent) {
        if (event == BillingEvent.GENERAL_SUCCESS) {
            (manager.deferredValue as CoroutineScope).launch(block = ReviewPurchasesCoroutine(manager, callback))
        } else {
            callback?.invoke(BillingEvent.PURCHASES_GENERIC_ERROR, null)
        }
    }
}
