package app.chapters

import app.deeplink.Destination
import app.deeplink.NavEvents
import app.navigation.processSteps
import com.android.billingclient.api.ProductDetails
import java.util.ArrayDeque

/** Picks among a store product's offers, and hands a deep link's steps to the host that opens them. */
object ChapterPositions {
    /** The product's base plan: its offer without an offer id, else its first offer; none for a one-time product. */
    fun defaultOffer(productDetails: ProductDetails): ProductDetails.SubscriptionOfferDetails? {
        val offers = productDetails.subscriptionOfferDetails ?: return null
        return offers.firstOrNull { it.offerId == null } ?: offers.firstOrNull()
    }

    /** Hands the deep link's [steps] to the host [view], which opens them in their order. */
    @Suppress("UNCHECKED_CAST")
    fun navigate(view: NavEvents, steps: ArrayDeque<Any>) = view.processSteps(steps as ArrayDeque<Destination>)
}
