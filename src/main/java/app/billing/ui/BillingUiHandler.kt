/*
 * Turns billing events into screen reactions and analytics. onBillingResponse is the entry point.
 * Progress events only change the listener's loading and button state, and a completed purchase is
 * only tracked. Every other event clears loading, is mapped by showBillingError to a dialog or a
 * retry, and is tracked as aborted. trackPurchase reads Play Billing pricing phases into a
 * UITieredPricingItem, then reports the event through SubscriptionAnalytics with state the handler
 * holds for its lifetime. All UI effects go through the optional billingListener, so nothing
 * reaches the screen until one is set.
 */
package app.billing.ui

import app.items2.BillingProductItem
import app.items2.UITieredPricingItem
import app.integration.ShortcutHelper
import logging.LoggerHolder
import app.parcel.SubscriptionAnalytics
import app.parcel.SubscriptionScreenProperties
import app.wrap.StringResources
import app.billing.BillingEvent
import com.android.billingclient.api.ProductDetails
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCPlanRenewal
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import com.daltetia.android.domain.usecase.common.MCPlanType
import logging.Logger2
import java.util.concurrent.ConcurrentHashMap
import app.dialog.AlertDialogData
import app.dialog.ErrorDialogData
import ui.Analytics2
import ui.AnalyticsEvent

class BillingUiHandler(
    private val subscriptionAnalytics: SubscriptionAnalytics,
    private val analytics: Analytics2,
    private val logger: Logger2,
    private val stringResources: StringResources
) {

    /**
     * Every UI call uses a safe call, so while this is null, dialogs, loading changes and retries
     * are silently skipped.
     */
    var billingListener: BillingListener? = null
    /**
     * One instance, created with the handler, is passed to every tracking call.
     */
    private val subscriptionState = SubscriptionScreenProperties()
    /**
     * The same concurrent map goes to every trackSubscriptionEvent call; this class only passes it
     * on and never reads or writes it.
     */
    private var trackEventReceivers = ConcurrentHashMap<String, Any?>()

    /**
     * Picks dialog data per event type and shows it through the listener. Event types not listed
     * here show nothing.
     */
    fun showBillingError(eventType: BillingEvent) {
        val error = when (eventType) {
            BillingEvent.SUBSCRIPTION_NOT_SUPPORTED -> {
                ErrorDialogData(
                    stringResources.getFormattedString(R.string.billing_client_not_supported_error_title),
                    stringResources.getFormattedString(R.string.billing_client_not_supported_error_msg),
                    false,
                    stringResources.getFormattedString(R.string.cancel),
                    { billingListener?.onCancelClicked() },
                    stringResources.getFormattedString(R.string.update),
                    { billingListener?.onUpdateClicked() }
                )
            }
            // The primary action closes through the listener. Try again shows loading and
            // registers a retry listener whose callback hides it again.
            BillingEvent.PURCHASE_API_ERROR, BillingEvent.PRODUCT_NOT_FOUND -> {
                ErrorDialogData(
                    stringResources.getFormattedString(R.string.billing_update_api_error_title),
                    stringResources.getFormattedString(R.string.billing_update_api_error_msg),
                    true,
                    stringResources.getFormattedString(R.string.contact_support),
                    { billingListener?.close() },
                    stringResources.getFormattedString(R.string.try_again),
                    {
                        billingListener?.showLoading(true, null)
                        billingListener?.setRetryListener { billingListener?.showLoading(false, null) }
                    }
                )
            }
            // Network failures get the generic title but a network-specific message with a single
            // OK button.
            BillingEvent.NETWORK_ERROR -> {
                AlertDialogData(
                    stringResources.getFormattedString(R.string.billing_generic_error_title),
                    stringResources.getFormattedString(R.string.network_error_msg),
                    stringResources.getFormattedString(R.string.ok)
                )
            }
            BillingEvent.SERVICE_DISCONNECTED -> {
                // Retries right away instead of showing a dialog
                billingListener?.showLoading(true, null)
                billingListener?.setRetryListener { billingListener?.showLoading(false, null) }
                null
            }
            // These internal failures all share one generic alert, so the user sees the same
            // message for each.
            BillingEvent.USER_ACCOUNT_ID_ERROR, BillingEvent.PRODUCT_DETAILS_NOT_FETCHED,
            BillingEvent.PRODUCT_ID_NOT_INITIALIZED, BillingEvent.UNACKNOWLEDGED_PURCHASE,
            BillingEvent.OFFER_ID_TOKEN_ERROR, BillingEvent.TOKEN_TYPE_NEW_ERROR -> {
                AlertDialogData(
                    stringResources.getFormattedString(R.string.billing_generic_error_title),
                    stringResources.getFormattedString(R.string.billing_generic_error_msg),
                    stringResources.getFormattedString(R.string.ok)
                )
            }
            BillingEvent.BILLING_UNAVAILABLE -> {
                AlertDialogData(
                    stringResources.getFormattedString(R.string.billing_not_available_title),
                    stringResources.getFormattedString(R.string.billing_not_available_msg),
                    stringResources.getFormattedString(R.string.ok)
                )
            }
            else -> null
        }

        // A null result, from SERVICE_DISCONNECTED or an unlisted event, shows no dialog.
        error?.run { billingListener?.showDialog(this) }
    }

    /**
     * product, plan and consumable are only forwarded to trackPurchase. Each response is logged
     * before it is handled.
     */
    fun onBillingResponse(eventType: BillingEvent, product: BillingProductItem?, plan: MCPlanRenewal?, consumable: MCPlanSubscription?) {
        logger.debug("UIBillingHandler", "handleBillingResponse - result: $eventType")
        when (eventType) {
            // While setup, the ongoing-purchase query or the purchase call is running, loading is
            // cleared and the button stays disabled.
            BillingEvent.START_BILLING_SETUP,
            BillingEvent.QUERY_ON_GOING_PURCHASES,
            BillingEvent.PURCHASE_API_CALL_STATED -> {
                billingListener?.setLoading(false)
                billingListener?.setButtonEnabled(false)
            }
            // Success only records analytics; no listener call is made here.
            BillingEvent.PURCHASE_COMPLETED ->
                trackPurchase(
                    AnalyticsEvent.SUBSCRIPTION_PURCHASE_COMPLETED,
                    consumable,
                    plan,
                    product?.productDetails
                )
            else -> {
                // Loading is cleared before the dialog so the error does not appear over a
                // spinner.
                billingListener?.setLoading(false)
                showBillingError(eventType)
                trackPurchase(
                    AnalyticsEvent.SUBSCRIPTION_PURCHASE_ABORTED,
                    consumable,
                    plan,
                    product?.productDetails
                )
            }
        }
    }

    fun trackPurchase(event: AnalyticsEvent, consumable: MCPlanSubscription?, plan: MCPlanRenewal?, product: ProductDetails?) {
        LoggerHolder.logger?.debug("UIBillingHandler", "track: $event")
        val receiver = UITieredPricingItem()
        // Chooses the offer with the most pricing phases. With offers of 1 and 3 phases,
        // phaseCount is 3 and the first 3-phase offer is used.
        val phaseCount = product?.subscriptionOfferDetails?.maxOf { it.pricingPhases.pricingPhaseList.size }
        val offerDetails = product?.subscriptionOfferDetails?.firstOrNull { it.pricingPhases.pricingPhaseList.size == phaseCount }
        val phases = offerDetails?.pricingPhases?.pricingPhaseList

        var intro = ""
        var base = ""
        var currencyCode = ""
        var priceValue = 0L
        var trialAvailable = false

        (phases ?: listOf()).forEach { phase ->
            LoggerHolder.logger?.debug("UIBillingHandler", "phase: $phase; isTrialAvailable: $trialAvailable")
            val mode = phase.recurrenceMode
            val value = phase.priceAmountMicros
            val price = phase.formattedPrice
            // Finite or one-time phases are treated as intro periods and anything else as the base
            // price. For phases of 0 micros finite, "$1.99" finite and "$9.99" infinite,
            // trialAvailable is true, intro is "$1.99", base is "$9.99", and priceValue is
            // 9990000.
            if (mode == ProductDetails.RecurrenceMode.FINITE_RECURRING || mode == ProductDetails.RecurrenceMode.NON_RECURRING) {
                if (value > 0) {
                    intro = price
                } else {
                    trialAvailable = true
                }
            } else {
                // If several recurring phases exist, the last one wins.
                base = price
                priceValue = value
                currencyCode = phase.priceCurrencyCode
            }
        }

        val billingId = MCPlanType.from(product?.productId)

        // With no product, the id is empty and the price fields keep their blank or zero defaults.
        receiver.id = product?.productId ?: ""
        receiver.description = stringResources.getFormattedString(R.string.twelve_months_access)
        receiver.basePrice = base
        receiver.introPrice = intro
        receiver.priceValue = priceValue
        receiver.basePriceCurrencyCode = currencyCode
        receiver.isTrialAvailable = trialAvailable
        // The recurrence is resolved but not stored on the item
        val recurrence = if (plan == MCPlanRenewal.MONTH) MCPlanRenewal.MONTH else MCPlanRenewal.YEAR
        receiver.productDetails = product
        // Strips one trailing space-and-parenthesised suffix, so "Plus Yearly (My App)" becomes
        // "Plus Yearly".
        receiver.name = Regex(PACKAGE_NAME_SANITIZER_PATTERN).replace(product?.name ?: "", "")
        receiver.plan = consumable?.plan
        // PLUS gets the plus label; every other plan type, including whatever from returns for a
        // null id, gets the basics label.
        receiver.introPrice2 = if (billingId == MCPlanType.PLUS) stringResources.getFormattedString(R.string.plus) else stringResources.getFormattedString(R.string.basics)
        receiver.isRecommended = billingId == MCPlanType.PLUS
        // The weekly figure is based on the intro price when there is one, otherwise on the base
        // price.
        receiver.basePrice2 = stringResources.getFormattedString(R.string.weekly_price_stub, ShortcutHelper.weeklyPriceFrom(if (intro.isBlank()) base else intro))
        // The event is reported with a null second argument and the handler's shared map and
        // screen properties.
        subscriptionAnalytics.trackSubscriptionEvent(event, null, trackEventReceivers, subscriptionState)
    }

    companion object {
        /**
         * Atomic group anchored at the end of the name: it matches only a final " (...)" that ends
         * the string.
         */
        private const val PACKAGE_NAME_SANITIZER_PATTERN = """(?> \(.+?\))$"""
    }
}
