package app.purchase

import app.billing.BillingEvent
import app.billing.BillingManager
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.daltetia.android.domain.usecase.common.MCPlanSubscription

/**
 * The purchase a connection runs once its setup has finished. On GENERAL_SUCCESS it opens Play's
 * purchase screen over the manager's activity for [params], with the subscription offer whose id
 * is [offerId] (else the base offer, else the first); the purchase itself then arrives at the
 * manager's purchasesListener, which reports to [callback] and, while [listening], hands the
 * purchases on to the server. A failed setup, a missing activity or a refused launch report to
 * [callback] at once.
 */
class BillingFlowLambda(
    private val manager: BillingManager,
    private val callback: (BillingEvent?, MCPlanSubscription?) -> Unit,
    private val listening: Boolean,
    private val params: ProductDetails,
    private val offerId: String,
    @JvmField val kind: Int
) : (BillingEvent) -> Unit {

    override fun invoke(event: BillingEvent) {
        // One answer per connection: later disconnects and reconnects of the client reach no action.
        manager.connectionListener.setupCallback = null
        if (event != BillingEvent.GENERAL_SUCCESS) {
            callback(event, null)
            return
        }
        val activity = manager.activityRef?.get()
        if (activity == null) {
            manager.logger.error("BillingManager", "launchPurchaseFlow - no activity")
            callback(BillingEvent.DEVELOPER_ERROR, null)
            return
        }
        val offers = params.subscriptionOfferDetails
        val offer = offers?.firstOrNull { offerId.isNotEmpty() && it.offerId == offerId }
            ?: offers?.firstOrNull { it.offerId == null }
            ?: offers?.firstOrNull()
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(params)
            .apply { offer?.let { setOfferToken(it.offerToken) } }
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .build()

        manager.purchasesListener.purchaseCallback = callback
        manager.purchasesListener.listening = listening
        val result = manager.billingClient.launchBillingFlow(activity, flowParams)
        manager.logger.debug("BillingManager", "launchBillingFlow - code: ${result.responseCode}")
        if (result.responseCode != 0) {
            manager.purchasesListener.purchaseCallback = null
            callback(BillingManager.mapResponseCode(result), null)
        }
    }
}
