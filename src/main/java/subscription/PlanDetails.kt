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

/**
 * The form the plan mapper builds it in: whether the user has a plan, a lifetime one, where it
 * came from, how long it lasts, its next billing date and its price (none: empty).
 */
fun PlanDetails(
    eligibleForPlan: Boolean,
    isLifetimePlan: Boolean = false,
    planSource: String = "",
    planDuration: String = "",
    nextBilling: String = "",
    cost: String? = null,
) = PlanDetails(
    active = eligibleForPlan, trial = isLifetimePlan, planName = planSource, validUntil = planDuration,
    renewsOn = nextBilling, amount = cost.orEmpty()
)
