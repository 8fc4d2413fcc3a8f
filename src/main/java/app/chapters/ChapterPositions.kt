package app.chapters

import com.android.billingclient.api.ProductDetails

/** Picks among a store product's offers. */
object ChapterPositions {
    /** The product's base plan: its offer without an offer id, else its first offer; none for a one-time product. */
    fun defaultOffer(productDetails: ProductDetails): ProductDetails.SubscriptionOfferDetails? {
        val offers = productDetails.subscriptionOfferDetails ?: return null
        return offers.firstOrNull { it.offerId == null } ?: offers.firstOrNull()
    }
}
