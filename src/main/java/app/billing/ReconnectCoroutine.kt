/*
 * Runs as the block of connect's withContext call. It gives connectionListener a ConnectLambda
 * holding the optional callback, then starts the connection; no product or purchase is involved.
 */
package app.billing

import app.connection.ConnectLambda
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import kotlinx.coroutines.CoroutineScope

// Resets the connection state and connects the billing client with a pending callback.
class ReconnectCoroutine(
    private val manager: BillingManager,
    private val callback: ((BillingEvent?, MCPlanSubscription?) -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.destroyed.set(false)
        manager.connectionListener.setupCallback = ConnectLambda(
            14,
            manager,
            callback
        )
        manager.connectionListener.mRetries = 0
        manager.billingClient.startConnection(manager.connectionListener)
    }
}
