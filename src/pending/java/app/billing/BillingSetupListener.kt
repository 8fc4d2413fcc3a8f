package app.billing

import billingclient.BillingResponses
import billingclient.BillingResult
import billingevents.EventFactory
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzff
import com.google.android.gms.internal.play_billing.zzfj
import com.google.android.gms.internal.play_billing.zzfw
import functions.MergedLambda
import logging.AppLogger

/**
 * Disconnects and failed setups draw on the same retry budget in mRetries.
 */
class BillingSetupListener(@JvmField val owner: BillingManager) {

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
    fun onBillingServiceDisconnected() {
        (owner.logger as AppLogger).schedule(MergedLambda(owner, 21), "BillingManager")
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
    fun onBillingSetupFinished(billingResult: BillingResult) {
        (owner.logger as AppLogger).log("BillingManager", "onBillingSetupFinished - status: ${billingResult.responseCode}; cleanup: ${owner.destroyed.get()}; startConnectionCounter: $mRetries")

        // After cleanup, even a failed setup takes this branch and is not retried.
        if (billingResult.responseCode == 0 || owner.destroyed.get()) {
            val client = owner.billingClient
            val result: BillingResult

            // From here on, the outcome depends on result's code, not on billingResult's.
            if (!client.isReady()) {
                result = BillingResponses.serviceDisconnected
                val meta = result.responseCode
                if (meta != 0) {
                    val event = EventFactory.create(2, 5, result)
                    client.eventLogger.logEvent(event)
                } else {
                    val eventBuilder = zzff.zzv()
                    eventBuilder.zzj(5)
                    val details = eventBuilder.zzc() as zzff
                    client.eventLogger.logTypedEvent(details)
                }
            } else {
                result = if (client.subscriptionsSupported) {
                    BillingResponses.featureSupported
                } else {
                    BillingResponses.featureNotSupported
                }
                val meta = result.responseCode
                if (meta != 0) {
                    val eventBuilder = zzfb.zzv()
                    val resultBuilder = zzfj.zzv()
                    resultBuilder.zzj(result.responseCode)
                    resultBuilder.zzi(result.debugMessage)
                    resultBuilder.zzk(9)
                    eventBuilder.zzi(resultBuilder)
                    eventBuilder.zzk(5)
                    val detailsBuilder = zzfw.zzv()
                    detailsBuilder.zzi(2)
                    eventBuilder.zzj(detailsBuilder.zzc() as zzfw)
                    val details = eventBuilder.zzc() as zzfb
                    client.eventLogger.logEvent(details)
                } else {
                    val eventBuilder = zzff.zzv()
                    eventBuilder.zzj(5)
                    val detailsBuilder = zzfw.zzv()
                    detailsBuilder.zzi(2)
                    eventBuilder.zzi(detailsBuilder.zzc() as zzfw)
                    val details = eventBuilder.zzc() as zzff
                    client.eventLogger.logTypedEvent(details)
                }
            }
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
