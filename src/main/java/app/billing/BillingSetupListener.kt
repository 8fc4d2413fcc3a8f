package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Disconnects and failed setups draw on the same retry budget in mRetries.
 */
class BillingSetupListener(@JvmField val owner: BillingManager) : BillingClientStateListener {

    @JvmField
    var setupCallback: ((BillingEvent) -> Unit)? = null

    /**
     * Nothing here resets this counter, so at most three reconnects happen over the listener's
     * lifetime.
     */
    @JvmField
    var mRetries = 0

    /**
     * Reconnects to Google Play up to three times; after that, or once the manager is cleaned up,
     * reports BillingEvent.SERVICE_DISCONNECTED.
     */
    override fun onBillingServiceDisconnected() {
        owner.logger.verbose({ "onBillingServiceDisconnected: trying to start again - cleanup: ${owner.destroyed.get()}" }, "BillingManager")
        // The old value is compared, so the attempts at 0, 1 and 2 reconnect. Once destroyed, &&
        // skips the increment and no reconnect happens.
        if (!owner.destroyed.get() && mRetries++ < 3) {
            owner.billingClient.startConnection(this)
        } else {
            setupCallback?.invoke(BillingEvent.SERVICE_DISCONNECTED)
        }
    }

    /**
     * Called when the [BillingClient] setup finishes.
     * A failed setup is retried up to three times. Otherwise setupCallback receives
     * BillingEvent.FEATURE_NOT_SUPPORTED when the subscription feature check fails,
     * or the event mapped from the setup result.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        owner.logger.log("BillingManager", "onBillingSetupFinished - status: ${billingResult.responseCode}; cleanup: ${owner.destroyed.get()}; startConnectionCounter: $mRetries")

        // After cleanup, even a failed setup takes this branch and is not retried.
        if (billingResult.responseCode == 0 || owner.destroyed.get()) {
            val client = owner.billingClient
            // The client's own subscription feature check: a client that is not ready answers
            // SERVICE_DISCONNECTED, one without subscriptions FEATURE_NOT_SUPPORTED.
            val result: BillingResult = client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            // FEATURE_NOT_SUPPORTED covers both a missing subscription feature and a client that
            // is not ready, whenever that result's code is nonzero.
            if (result.responseCode != 0) {
                setupCallback?.invoke(BillingEvent.FEATURE_NOT_SUPPORTED)
            } else {
                setupCallback?.invoke(BillingManager.mapResponseCode(billingResult))
            }

        } else {
            // Uses the same three-attempt budget as onBillingServiceDisconnected.
            if (mRetries++ < 3) {
                owner.billingClient.startConnection(this)
            } else {
                setupCallback?.invoke(BillingManager.mapResponseCode(billingResult))
            }
        }
    }
}
