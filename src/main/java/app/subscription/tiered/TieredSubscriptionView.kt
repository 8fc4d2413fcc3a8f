package app.subscription.tiered

import app.billing.BillingEvent
import app.collection.viewmodel.MasterCommInterface
import app.dialog.AlertData
import app.session.ReferringPageInfo
import app.sharing.BillingView
import app.ui.internal.SwitchLambda
import com.android.billingclient.api.ProductDetails
import com.daltetia.android.domain.usecase.common.MCPlan
import com.daltetia.android.domain.usecase.common.MCPlanSubscription

/**
 * The host the tiered subscription screen (the paywall) talks to: it hands the screen the page
 * that opened it, runs the billing calls for it and closes it. Billing results come back through
 * the handler passed in (a billing stand-in answers unpaid).
 */
interface TieredSubscriptionView : MasterCommInterface, BillingView {

    /** The page that opened the paywall (its referring-page properties go with every purchase event), or null. */
    fun getScreenSource(): ReferringPageInfo?

    /** Closes the paywall. */
    fun dismiss()

    /** Shows [data] in a dialog over the screens. */
    fun showDialog(data: AlertData?)

    /** A purchase ended; [success] tells whether the user now holds the plan. */
    fun onPurchaseFinished(success: Boolean)

    /** Asks the user to confirm leaving while a trial is on offer. */
    fun showExitConfirmation()

    /** Connects to billing and reports its state (and any owned plan) to [handler]. */
    fun queryPurchases(handler: (BillingEvent, MCPlanSubscription?) -> Unit)

    /** Starts the store purchase of [productDetails], with the offer [offerId] when there is one. */
    fun launchPurchaseFlow(
        productDetails: ProductDetails,
        offerId: String?,
        handler: (BillingEvent, MCPlanSubscription?) -> Unit
    )

    /** Queries the store products of the plans [productList]; [listener] gets them with the billing event the query ended in. */
    fun loadProducts(listener: SwitchLambda, productList: List<MCPlan>)

    /** Opens the support chat. */
    fun contactSupport()

    /** Opens the store page where the user can update the store app. */
    fun openPlayStore()

    fun openTermsAndConditions()

    /** Opens the store ratings of the app. */
    fun openRatings()
}
