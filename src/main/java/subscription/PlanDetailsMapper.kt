package subscription

import app.mapper.BaseMapper
import app.signup.AuthResult
import app.state.EmptyUiState
import app.wrap.StringResources
import com.bumptech.glide.d_2
import java.text.NumberFormat
import java.util.Currency

/**
 * The signed-in user's subscription as the subscription info screen shows it (DispatchingObserver
 * 10): the first subscription's plan name, the date it is valid until, the date it renews on (while
 * it renews) and the plan's price in its currency; "--" stands for a date or price the session does
 * not hold. A user with no subscription gets the empty details. The session carries no trial flag,
 * so no plan shows as a trial.
 */
class PlanDetailsMapper(stringResources: StringResources) : BaseMapper<AuthResult, PlanDetails>(stringResources) {

    override fun emptyState() = EmptyUiState()

    override fun map(domainModel: AuthResult): PlanDetails {
        val subscription = domainModel.userData.subscriptions.firstOrNull() ?: return PlanDetails()
        val plan = subscription.plan
        val amount = plan.currentPrice?.let { price ->
            NumberFormat.getCurrencyInstance().apply { runCatching { currency = Currency.getInstance(plan.currencyCode) } }.format(price)
        }
        return PlanDetails(
            active = subscription.active,
            planName = plan.name,
            validUntil = subscription.expiresAt?.let { d_2.i1(it) } ?: "--",
            renewsOn = subscription.autoRenewsAt?.takeIf { subscription.autoRenews }?.let { d_2.i1(it) } ?: "--",
            amount = amount ?: "--",
        )
    }
}
