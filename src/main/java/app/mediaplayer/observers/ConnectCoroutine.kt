/*
 * Connects the billing manager, passing null as its only argument.
 */
package app.mediaplayer.observers

import app.billing.BillingManager

internal suspend fun connectCoroutine(manager: BillingManager) {
    manager.connect(null)
}
