/*
 * Turns a subscription screen event into analytics calls. It derives price, product and currency
 * from the selected billing product, writes them with the screen texts into the caller's referral
 * map, and sends them through Analytics2. A completed subscription sends ORDER_COMPLETED first,
 * then the event itself, then its journey event. Started and canceled send the event and their
 * journey event. The map is mutated in place, so the caller sees every key added here.
 */
package app.parcel

import android.content.Context
import java.util.Collections.singletonList as singletonListOf
import app.items2.BillingProductItem
import logging.Logger2
import app.math.roundHalfEven
import app.reporting.CrashReporter
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import ui.Analytics2
import ui.AnalyticsEvent

class SubscriptionAnalytics(
    context: Context,
    private val appAnalytics: Analytics2,
    private val logger: Logger2,
    private val errorReporting: CrashReporter) {

    private var contextRef: WeakReference<Context> = WeakReference(context)

    companion object {
        private val TAG = SubscriptionAnalytics::class.java.simpleName
    }

    /**
     * revenue is removed after the main event, so the journey events carry the other keys but not
     * the price. affiliation, order_id and products stay in the map for them.
     */
    fun trackSubscriptionEvent(event: AnalyticsEvent, selectedPaidProduct: BillingProductItem?, referralAnalyticsProperties: ConcurrentHashMap<String, Any?>, subscriptionScreenProperties: SubscriptionScreenProperties) {
        // priceValue is in micro-units, so 4_990_000 becomes 4.99. With no product, the raw value
        // stays null and storePrice keeps -1.0.
        val storePriceRaw = if (selectedPaidProduct != null) selectedPaidProduct.priceValue / 1_000_000.toDouble() else null
        var storePrice: Double = -1.00
        // Any exception from roundHalfEven leaves storePrice at -1.0. It is logged once and
        // reported twice, once as the exception and once as a message.
        try { if (storePriceRaw != null) storePrice = roundHalfEven(2, storePriceRaw) } catch (ex: Exception) { val message = "Exception while parsing storePrice. storePriceRaw: $storePriceRaw"; logger.logError(TAG, "$message ", ex); errorReporting.reportException(ex); errorReporting.reportMessage(message) }
        logger.log(TAG, "store price: $storePrice; raw: $storePriceRaw")
        val formattedName = "Serenio Premium - ${selectedPaidProduct?.name}"
        val apiProductId = selectedPaidProduct?.productDetails?.productId ?: ""
        val currencyRaw = selectedPaidProduct?.basePriceCurrencyCode
        val currency = currencyRaw ?: ""
        // A missing plan id is written as the string "null", while store_plan falls back to an
        // empty string.
        referralAnalyticsProperties["plan"] = selectedPaidProduct?.plan?.id.toString()
        referralAnalyticsProperties["store_plan"] = selectedPaidProduct?.productDetails?.productId ?: ""
        referralAnalyticsProperties["image"] = subscriptionScreenProperties.imageName
        referralAnalyticsProperties["title"] = subscriptionScreenProperties.title
        referralAnalyticsProperties["bullet_list"] = subscriptionScreenProperties.bulletList
        referralAnalyticsProperties["currency"] = currency
        if (event == AnalyticsEvent.SUBSCRIPTION_COMPLETED) {
            referralAnalyticsProperties["affiliation"] = "Google Store"
            referralAnalyticsProperties["revenue"] = storePrice
            referralAnalyticsProperties["order_id"] = selectedPaidProduct?.plan?.id ?: ""
            val map = ConcurrentHashMap<String, Any?>()
            map["product_id"] = apiProductId
            map["name"] = formattedName
            // A one-element list holding this product's id and name.
            val productsList = singletonListOf(map)
            referralAnalyticsProperties["products"] = productsList
            appAnalytics.trackEvent(AnalyticsEvent.ORDER_COMPLETED, referralAnalyticsProperties)
        }
        // Track the main event
        appAnalytics.trackEvent(event, referralAnalyticsProperties)
        // Track subscription journey events based on the specific subscription event
        referralAnalyticsProperties.remove("revenue")
        when (event) {
            AnalyticsEvent.SUBSCRIPTION_STARTED -> appAnalytics.trackEvent(AnalyticsEvent.SUBSCRIPTION_FLOW_INITIATED, referralAnalyticsProperties)
            AnalyticsEvent.SUBSCRIPTION_CANCELED -> appAnalytics.trackEvent(AnalyticsEvent.SUBSCRIPTION_FLOW_ABORTED, referralAnalyticsProperties)
            AnalyticsEvent.SUBSCRIPTION_COMPLETED -> appAnalytics.trackEvent(AnalyticsEvent.SUBSCRIPTION_FLOW_COMPLETED, referralAnalyticsProperties)
            else ->{}
        }
    }
}
