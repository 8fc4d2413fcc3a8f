package callbacks

import app.billing.BillingEvent
import app.items2.UITieredPricingItem
import app.model.ItemPayload
import app.pricing.TieredPricingState
import app.result.MCResult
import com.daltetia.android.R
import app.subscription.tiered.TieredSubscriptionView
import app.subscription.tiered.TieredSubscriptionViewModel
import com.android.billingclient.api.ProductDetails
import com.daltetia.android.domain.usecase.common.MCPlan
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Result observer chosen by [index]; 16 (the only one used) takes the current plans for the
 * tiered subscription screen: the loading indicator is hidden, a failed fetch offers a retry
 * (TieredSubscriptionViewModel.showErrorDialog), and the fetched plans become the screen's
 * state, one pricing item per plan with the first one selected. The host then queries the store
 * products of the plans: each plan gets its product and store price, and a failed query shows the
 * billing dialog its event names; without a product no purchase can start.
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
        (viewModel.masterCommListener as TieredSubscriptionView?)?.loadProducts(::onProducts, plans)
    }

    /** The store's answer for the plans' products (it may come on a billing thread). */
    private fun onProducts(details: List<ProductDetails>?, event: BillingEvent) {
        if (event != BillingEvent.GENERAL_SUCCESS) return viewModel.showBillingError(event)
        val state = viewModel.state.value ?: return
        state.items.forEach { item ->
            val product = details?.firstOrNull { it.productId == item.plan?.googleAlias } ?: return@forEach
            item.productDetails = product
            item.basePrice = product.oneTimePurchaseOfferDetails?.formattedPrice
                ?: product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice ?: ""
        }
        viewModel.state.postValue(state)
    }

    override fun onError(e: Throwable) {
        (viewModel.masterCommListener as TieredSubscriptionView?)?.showLoading(false, null)
        TieredSubscriptionViewModel.showErrorDialog(viewModel)
    }

    override fun onComplete() = Unit
}
