package subscription

/**
 * Every field has a default, so PlanDetails() means inactive, no trial and all strings empty.
 */
class PlanDetails(
    val active: Boolean = false,
    val trial: Boolean = false,
    val planName: String = "",
    val validUntil: String = "",
    val renewsOn: String = "",
    val amount: String = "",
)
