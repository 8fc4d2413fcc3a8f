package app.subscription.tiered

import app.account.PageContent
import app.billing.BillingEvent
import app.session.ReferringPageInfo
import com.android.billingclient.api.ProductDetails
import com.daltetia.android.domain.usecase.common.MCPlanRenewal
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import purchaseoptions.PurchaseOptionsListener

/**
 * The host of the plans (tiered subscription) screen as the player activity's host serves it: it
 * opens the screen with the page that asked for it, runs the store queries and purchases for it
 * (results come back through the listeners passed in; a billing stand-in answers unpaid) and
 * opens the links the screen offers. It is the plans screen's master ([TieredSubscriptionView]) too.
 */
interface TieredSubscriptionListener : TieredSubscriptionView {

    /** The page that opened the plans (its referring-page properties go with every purchase event), or null. */
    val subscriptionProperties: ReferringPageInfo?

    /**
     * Opens the plans for the page [subscriptionProperties]; [upgradeTo] is the plan the content
     * asks for. With [suppressErrorDialog] only the page is kept and nothing opens; [shouldReset]
     * marks the screen left so that coming back to it leaves it too.
     */
    fun requestTieredSubscription(
        shouldReset: Boolean?,
        subscriptionProperties: ReferringPageInfo,
        content: PageContent? = null,
        suppressErrorDialog: Boolean = false,
        upgradeTo: MCUpgradeTo? = null
    )

    /** Queries the store product [productId] (a plan renewed by [renewal]) with its offers. */
    fun fetchPurchaseOptions(productId: String, renewal: MCPlanRenewal, listener: PurchaseOptionsListener)

    /** Connects to billing; [listener] gets its state and any plan the user holds. */
    fun checkBillingAvailability(listener: (BillingEvent, Any?) -> Unit)

    /** Starts the store purchase of [productDetails], with the offer [offerToken] when there is one. */
    fun purchaseProduct(productDetails: ProductDetails, offerToken: String?, listener: (BillingEvent, Any?) -> Unit)

    /** Closes the plans. */
    fun onDismissRequested()

    fun openPrivacyPolicy()

    /** Opens the store page where the user can update the store app. */
    fun openPlayStoreUpdates()

    /** Opens the support chat. */
    fun openSupportChat()
}
