package app.toggle

import android.view.View
import app.favourites.SingleFavouriteParams
import app.items.PrivoBexHeaderItem
import app.ui.viewholder.BaseViewHolder
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton
import feed.FeedListener
import toggle.OnToggleListener

/**
 * The favourite toggle of a single's details header ([kind] 1, the one kind built): the header's
 * selected flag follows the toggle, and the single is (un)favourited through [holder]'s listener
 * under the label of the variant the header shows. A failed change sets toggle and flag back.
 */
class ToggleListener(
    private val kind: Int,
    private val item: PrivoBexHeaderItem,
    private val holder: BaseViewHolder,
) : OnToggleListener {

    override fun onToggle(view: View, checked: Boolean) {
        item.selected = checked
        val label = item.icon?.variants?.firstOrNull { it.programId == item.selectedVariant }?.label ?: ""
        (holder.listener as FeedListener).setSingleFavourite(
            SingleFavouriteParams(item.id, checked, item.type, item.title, item.singleTags, label)
        ) { previous ->
            (view as SilentlyCheckableToggleButton).setCheckedState(previous)
            item.selected = previous
        }
    }
}
