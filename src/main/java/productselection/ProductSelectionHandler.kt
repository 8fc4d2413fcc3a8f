package productselection

import app.databinding.EpisodeDetailsBindingBase
import app.ops.TensorOps.Companion.setTextOrGone
import app.subscription.tiered.TieredSubscriptionFragment
import app.ui.radio.EventCallback
import app.ui.radio.TieredPricingRadio
import selection.Checkable

/**
 * Plan selection on the tiered paywall ([kind] 1, the only one used): the card picked becomes the
 * selected plan of [fragment]'s view model, and [binding] shows its free trial lines and button text.
 */
class ProductSelectionHandler(
    private val kind: Int,
    private val fragment: TieredSubscriptionFragment,
    private val binding: EpisodeDetailsBindingBase
) : EventCallback {
    override fun onEvent(checkable: Checkable) {
        val item = (checkable as? TieredPricingRadio)?.item ?: return
        fragment.viewModel.state.value?.items?.forEach { it.isSelected = it === item }
        binding.subtitle.setTextOrGone(item.freeTrialTitle)
        binding.title.setTextOrGone(item.freeTrialSubTitle)
        binding.button.text = item.buttonText
        fragment.viewModel.setSelectedPlan(item, true)
    }
}
