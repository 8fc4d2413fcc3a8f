package promo

import java.util.Date

/**
 * The seasonal promo campaign the landing shows its sale texts for. No campaign's dates are in the app's
 * sources, so [salePeriod] stays unset (no sale) until a campaign sets it.
 */
object PromoCampaign {
    /** The days the sale runs (null: no campaign). */
    var salePeriod: ClosedRange<Date>? = null

    /** Whether [now] falls in the campaign's sale period. */
    fun isSalePeriod(now: Date = Date()): Boolean = salePeriod?.contains(now) == true
}
