/*
 * Turns a position into a deferred screen action for dialog buttons: 0 contacts support, 1
 * requests the billing flow, 2 dismisses, 3 opens the store, and anything else refetches plans.
 */
package app.subscription.tiered

class SubscriptionActionFunction(
  private val viewModel: TieredSubscriptionViewModel,
  private val position: Int
) : () -> Unit {
  override fun invoke() {
    when (position) {
      0 -> (viewModel.masterCommListener as TieredSubscriptionView?)?.contactSupport()
      1 -> viewModel.requestBillingFlow()
      2 -> (viewModel.masterCommListener as TieredSubscriptionView?)?.dismiss()
      3 -> (viewModel.masterCommListener as TieredSubscriptionView?)?.openPlayStore()
      else -> viewModel.fetchCurrentPlans()
    }
  }
}
