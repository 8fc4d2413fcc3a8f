package runtime

import app.contract.Measured
import app.feed4.ItemViewHolder
import app.playlist2.PlaylistEntryItem
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton

/**
 * Answer of a playlist entry's favourite request: keeps the button, the entry's selected flag and
 * the favourite tint in step with the state the request settled on (the old one when it failed).
 */
class SingleFavouriteCallback(
    private val toggleButton: SilentlyCheckableToggleButton,
    private val item: PlaylistEntryItem,
    private val owner: ItemViewHolder,
    private val themeProvider: Measured,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        toggleButton.setCheckedState(isChecked)
        item.selected = isChecked
        ItemViewHolder.updateToggleState(owner, isChecked, themeProvider)
    }
}
