package app.ui.internal

import app.billing.BillingEvent
import com.android.billingclient.api.ProductDetails

/**
 * What a product query answers: the products found (null when the query failed) and the billing
 * event it ended with, as [app.billing.BillingManager.fetchProducts] hands them back.
 */
typealias SwitchLambda = (List<ProductDetails>?, BillingEvent) -> Unit
