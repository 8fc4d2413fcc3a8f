/*
 * Adapts a billing callback into TieredSubscriptionViewModel.handleBillingResult. Position 0
 * reports the result with no plan, and any other position reports it with the view model's
 * selectedPlan as read when the result arrives.
 */
package app.subscription.tiered

import app.billing.BillingEvent
import com.daltetia.android.domain.usecase.common.MCPlanSubscription

class BillingResultHandler(
  private val viewModel: TieredSubscriptionViewModel,
  private val position: Int
) : (BillingEvent, MCPlanSubscription?) -> Unit {
  override fun invoke(
    mcBillingResult: BillingEvent,
    sessionDetails: MCPlanSubscription?
  ) {
    when (position) {
      0 -> viewModel.handleBillingResult(mcBillingResult, null)
      else -> viewModel.handleBillingResult(mcBillingResult, viewModel.selectedPlan)
    }
  }
}
