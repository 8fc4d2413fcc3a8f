package app.mediaplayer.observers

import app.billing.BillingEvent
import app.billing.BillingManager
import com.android.billingclient.api.ProductDetails
import purchaseoptions.PurchaseOptionsListener
import app.ui.internal.SwitchLambda

// The store calls of the player activity's host, in the form it makes them, handed to the
// billing manager (whose answers come back through the listener; a billing stand-in answers unpaid).

/** Fetches the store products of [products] (ids grouped by product type); [listener] gets them. */
internal suspend fun BillingManager.queryProductDetails(products: Map<String, List<String>>, listener: SwitchLambda) =
    fetchProducts(products, listener)

/** Fetches the one product of [products] with its offers; [listener] gets it. */
internal suspend fun BillingManager.queryPurchaseOptions(products: Map<String, List<String>>, listener: PurchaseOptionsListener) =
    fetchProducts(products, listener)

/** Connects to billing; [listener] gets each event the manager reports, with the plan the user holds. */
internal suspend fun BillingManager.connect(listener: (BillingEvent, Any?) -> Unit) =
    connect { event, plan -> if (event != null) listener(event, plan) }

/** Starts the purchase of [productDetails] ([offerToken]: its offer); [listener] gets each event the manager reports. */
internal suspend fun BillingManager.launchPurchaseFlow(
    productDetails: ProductDetails,
    offerToken: String?,
    listener: (BillingEvent, Any?) -> Unit
) = launchPurchaseFlow(productDetails, offerToken) { event, plan -> if (event != null) listener(event, plan) }

/** Fetches the store products of [products] through the host's billing (a [BillingManager]); [listener] gets them. */
@Suppress("UNCHECKED_CAST")
internal suspend fun app.billing.BillingEventHandler.fetchProducts(products: Map<String, Any?>, listener: (Any?, Any?) -> Unit) =
    (this as BillingManager).fetchProducts(products as Map<String, List<String>>, listener)
