package binding

import app.library.holders.ContentItemViewHolder
import app.privobex.DetailsEventRouter
import app.privobex.MomentDetailsBottomSheetFragment
import app.privobex.PrivoBexBSFragment
import app.privobex.PrivoBexFragment
import app.ui.radio.EventCallback
import app.ui.radio.MediaDurationView
import com.daltetia.android.uicomponent.radio.MCRadioGroup
import selection.Checkable

/**
 * A radio group's selection callback; [kind] names the group. 0: the duration options of a
 * detail's content row ([ContentItemViewHolder]): the checked option's program becomes the row's
 * duration text and the detail's variant, which the detail then plays (selectVariant).
 */
class RadioClickListener(
    private val kind: Int,
    private val holder: ContentItemViewHolder,
    private val group: MCRadioGroup
) : EventCallback {

    override fun onEvent(checkable: Checkable) {
        val source = (checkable as? MediaDurationView)?.mediaSource ?: return
        holder.setDurationText(group.resources, source)
        // The detail screens' rows report to a DetailsEventRouter, whose kind names the screen.
        val router = holder.listener as? DetailsEventRouter ?: return
        val viewModel = when (router.kind) {
            0 -> (router.host as MomentDetailsBottomSheetFragment).viewModel
            1 -> (router.host as PrivoBexBSFragment).viewModel
            else -> (router.host as PrivoBexFragment).viewModel
        }
        viewModel.selectedVariantId = source.programId
        viewModel.selectVariant()
    }
}
