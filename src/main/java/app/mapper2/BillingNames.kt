package app.mapper2

import com.android.billingclient.api.ProductDetails

// The store product's members under the short names the price mappers read them by.

/** The product id, which a plan's store alias names. */
internal val ProductDetails.c: String get() = productId

/** The product's title (the store adds the app's name in brackets). */
internal val ProductDetails.e: String get() = title

internal val ProductDetails.f: String get() = description

/** A subscription's offers; none for a one-time product. */
internal val ProductDetails.i: List<ProductDetails.SubscriptionOfferDetails>? get() = subscriptionOfferDetails

/** The offer's id, which a plan's discount code names; none for the base plan. */
internal val ProductDetails.SubscriptionOfferDetails.a: String? get() = offerId

internal val ProductDetails.SubscriptionOfferDetails.c: ProductDetails.PricingPhases get() = pricingPhases

internal val ProductDetails.PricingPhases.a: List<ProductDetails.PricingPhase> get() = pricingPhaseList

internal val ProductDetails.PricingPhase.a: String get() = formattedPrice

internal val ProductDetails.PricingPhase.b: Long get() = priceAmountMicros

internal val ProductDetails.PricingPhase.c: String get() = priceCurrencyCode

/** The phase's billing period (ISO 8601: P1W, P1M, P1Y). */
internal val ProductDetails.PricingPhase.d: String get() = billingPeriod

/** The phase's recurrence: 1 infinite, 2 finite, 3 non-recurring. */
internal val ProductDetails.PricingPhase.e: Int get() = recurrenceMode
