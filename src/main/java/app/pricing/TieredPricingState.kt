package app.pricing

import app.items2.UITieredPricingItem

/**
 * What the tiered subscription screen shows: its title and subtitle, the plans offered ([items],
 * one of them selected), an optional welcome offer with the time left on it, and whether the
 * selected plan is bought as soon as it is selected ([autoPurchase]).
 */
class TieredPricingState(
    var title: String? = null,
    var subTitle: String? = null,
    var items: List<UITieredPricingItem> = emptyList(),
    var welcomeOfferLabel: String? = null,
    var welcomeOfferValue: String? = null,
    /** Milliseconds left on the welcome offer, or null when it does not run out. */
    var offerTimeLeft: Long? = null,
    var autoPurchase: Boolean = false,
) {
    // The names the price mapper sets these by: the discount is the welcome offer.
    var subtitle by this::subTitle
    var discountLabel by this::welcomeOfferLabel
    var discountTimeLeft by this::welcomeOfferValue
    var tieredPricingItems by this::items
    var discountEndsIn by this::offerTimeLeft

    /** Every plan shown bills its regular price from the start, or every one starts with a trial. */
    var regularPricingOnly: Boolean = false
}
