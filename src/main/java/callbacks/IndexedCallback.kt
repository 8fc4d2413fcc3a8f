package callbacks

import app.items2.UITieredPricingItem
import app.model.ItemPayload
import app.pricing.TieredPricingState
import app.result.MCResult
import app.subscription.tiered.TieredSubscriptionView
import app.subscription.tiered.TieredSubscriptionViewModel
import com.daltetia.android.domain.usecase.common.MCPlan
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Result observer chosen by [index]; 16 (the only one used) takes the current plans for the
 * tiered subscription screen: the loading indicator is hidden, a failed fetch offers a retry
 * (TieredSubscriptionViewModel.showErrorDialog), and the fetched plans become the screen's
 * state, one pricing item per plan with the first one selected. Prices and store products are
 * added by the billing side; without them no purchase can start.
 */
class IndexedCallback(private val viewModel: TieredSubscriptionViewModel, index: Int) :
    DisposableObserver<MCResult>() {

    override fun onNext(result: MCResult) {
        (viewModel.masterCommListener as TieredSubscriptionView?)?.showLoading(false, null)
        if (result.error != null) {
            TieredSubscriptionViewModel.showErrorDialog(viewModel)
            return
        }
        val plans = ((result.success as ItemPayload?)?.payload as List<*>?)?.filterIsInstance<MCPlan>() ?: emptyList()
        val items = plans.map { plan ->
            UITieredPricingItem().apply {
                setId(plan.id)
                name = plan.name
                this.plan = plan
            }
        }
        items.firstOrNull()?.isSelected = true
        viewModel.state.value = TieredPricingState(items = items)
        items.firstOrNull()?.let { viewModel.setSelectedPlan(it, false) }
    }

    override fun onError(e: Throwable) {
        (viewModel.masterCommListener as TieredSubscriptionView?)?.showLoading(false, null)
        TieredSubscriptionViewModel.showErrorDialog(viewModel)
    }

    override fun onComplete() = Unit
}
