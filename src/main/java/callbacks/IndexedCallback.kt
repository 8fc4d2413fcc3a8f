package callbacks

import app.billing.BillingEvent
import app.items2.UITieredPricingItem
import app.model.ItemPayload
import app.pricing.TieredPricingState
import app.result.MCResult
import com.daltetia.android.R
import app.subscription.tiered.TieredSubscriptionView
import app.subscription.tiered.TieredSubscriptionViewModel
import app.upgrade.UpgradeState
import com.android.billingclient.api.ProductDetails
import com.daltetia.android.domain.usecase.common.MCPlan
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Result observer chosen by [index]; 16 (the only one used) takes the current plans for the
 * tiered subscription screen: the loading indicator is hidden, a failed fetch offers a retry
 * (TieredSubscriptionViewModel.showErrorDialog), and the fetched plans become the screen's
 * state, one pricing item per plan with the first one selected. The host then queries the store
 * products of the plans: with them the plans are priced, and a failed query shows the billing
 * dialog its event names; without a product no purchase can start.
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
                buttonText = viewModel.stringResources.getFormattedString(R.string.text_continue)
            }
        }
        items.firstOrNull()?.isSelected = true
        viewModel.state.value = TieredPricingState(items = items)
        items.firstOrNull()?.let { viewModel.setSelectedPlan(it, false) }
        (viewModel.masterCommListener as TieredSubscriptionView?)?.loadProducts({ details, event -> onProducts(plans, details, event) }, plans)
    }

    /**
     * The store's answer for the plans' products (it may come on a billing thread): the plans are
     * mapped again with their products (the price mapper, ModelMapper's upgrade mode); a failed
     * query shows the billing dialog its event names and leaves the server's plans as they are.
     */
    private fun onProducts(plans: List<MCPlan>, details: List<ProductDetails>?, event: BillingEvent) {
        if (event != BillingEvent.GENERAL_SUCCESS) return viewModel.showBillingError(event)
        val factory = viewModel.uiModelMapperFactory
        val upgrade = UpgradeState(viewModel.upgradeTo, viewModel.upgradeTo, factory.sessionUseCase.hasActiveSubscription(),
            factory.sessionUseCase.getPlanType(), details)
        (factory.create(upgrade, TieredPricingState::class.java).fromDomain(plans).data as TieredPricingState?)?.let { viewModel.state.postValue(it) }
    }

    override fun onError(e: Throwable) {
        (viewModel.masterCommListener as TieredSubscriptionView?)?.showLoading(false, null)
        TieredSubscriptionViewModel.showErrorDialog(viewModel)
    }

    override fun onComplete() = Unit
}
