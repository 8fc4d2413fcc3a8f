package app.items2

import java.util.Objects

/**
 * Base fields get empty strings, zero and nulls. The tier's display values live in the mutable
 * properties below.
 */
class UITieredPricingItem: BillingProductItem("", "", "", "", 0L, "", "", "", null, null, false) {

    override fun viewType(): Int = TYPE_ID

    var introPrice2: String = ""
    var basePrice2: String = ""
    var isRecommended: Boolean = false
    var description2: String? = null
    var buttonText: String? = null
    var weeklyPrice: String = ""
    /** Whether this plan is the one selected on the paywall. */
    var isSelected: Boolean = false
    /** The free trial's heading and line shown under the plans while this plan is selected. */
    var freeTrialTitle: String? = null
    var freeTrialSubTitle: String? = null
    /** How often the plan bills, shown on its card. */
    var billingPeriod: String? = null
    /** The plan's tier (Plus or Basics), as its card labels it. */
    var planTypeLabel: String? = null

    // The free trial's texts under the names the price mapper sets them by.
    var trialTitle by this::freeTrialTitle
    var trialDescription by this::freeTrialSubTitle

    companion object {
        val TYPE_ID = Objects.hash("UITieredPricingItem")
    }
}
