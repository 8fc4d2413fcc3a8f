/*
 * Casts the given handler to BillingManager and connects it without a callback.
 */
package app.home

import app.billing.BillingEventHandler
import app.billing.BillingManager

class BillingConnectionStarter(private val client: BillingEventHandler) {
    suspend fun run() {
        (client as BillingManager).connect(null)
    }
}
