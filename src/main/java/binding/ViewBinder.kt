/*
 * Handles radio-group selections for two screens, chosen by kind. For kind 0, handler is a content
 * item view holder and target its radio group. A selected Program updates the duration text, and
 * its id becomes selectedVariantId on the hosting details screen's view model. For other kinds,
 * handler is the tiered subscription fragment and target a binding. A selected pricing item
 * becomes the selected plan and fills the binding's texts and button. Values of any other type are
 * ignored.
 */
package binding

import app.databinding.EpisodeDetailsBindingBase
import app.items2.UITieredPricingItem
import app.library.holders.ContentItemViewHolder
import app.model3.Program
import app.ops.TensorOps
import app.privobex.DetailsEventRouter
import app.privobex.MomentDetailsBottomSheetFragment
import app.privobex.MomentDetailsViewModel
import app.privobex.SingleDetailsBSFragment
import app.privobex.SingleDetailsFragment
import app.privobex.SingleDetailsViewModel
import app.subscription.tiered.TieredSubscriptionFragment
import app.subscription.tiered.TieredSubscriptionViewModel
import app.ui.radio.EventCallback
import com.daltetia.android.uicomponent.radio.MCRadioGroup
import selection.Checkable

class ViewBinder(
    private val kind: Int,
    private val handler: Any,
    private val target: Any
) : EventCallback {

    override fun onEvent(view: Checkable) {
        when (kind) {
            0 -> {
                val item = view.getValue()
                // Non-Program values are ignored, leaving both the duration text and the selected
                // variant unchanged.
                if (item is Program) {
                    val self = handler as ContentItemViewHolder
                    self.setDurationText((target as MCRadioGroup).resources, item)
                    val router = self.listener as DetailsEventRouter
                    val id = item.programId
                    // Forward the selected id to the view model of the hosting details screen
                    when (router.kind) {
                        // Router kind 0 is the moment bottom sheet, kind 1 the single-details
                        // bottom sheet, and any other kind the full single-details fragment; the
                        // last two share SingleDetailsViewModel.
                        0 -> {
                            val fragment = router.host as MomentDetailsBottomSheetFragment
                            (fragment.viewModel as MomentDetailsViewModel).selectedVariantId = id
                        }
                        1 -> {
                            val fragment = router.host as SingleDetailsBSFragment
                            (fragment.viewModel as SingleDetailsViewModel).selectedVariantId = id
                        }
                        else -> {
                            val fragment = router.host as SingleDetailsFragment
                            (fragment.viewModel as SingleDetailsViewModel).selectedVariantId = id
                        }
                    }
                }
            }
            else -> {
                val item = view.getValue()
                if (item is UITieredPricingItem) {
                    val self = handler as TieredSubscriptionFragment
                    val colStateView = target as EpisodeDetailsBindingBase
                    (self.viewModel as TieredSubscriptionViewModel).setSelectedPlan(item, false)

                    TensorOps.setTextOrGone(colStateView.subtitle, item.freeTrialTitle)
                    TensorOps.setTextOrGone(colStateView.title, item.freeTrialSubTitle)
                    // Unlike the two lines above, this text is assigned directly and the button
                    // stays visible.
                    colStateView.button.text = item.buttonText
                }
            }
        }
    }
}
