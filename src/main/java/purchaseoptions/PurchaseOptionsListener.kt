package purchaseoptions

import app.billing.BillingEvent
import com.android.billingclient.api.ProductDetails

/**
 * What a purchase options query answers: the one product asked for, with its offers (null when
 * the query failed), and the billing event it ended with.
 */
typealias PurchaseOptionsListener = (List<ProductDetails>?, BillingEvent) -> Unit
