package app.callbacks.toggle

import app.model2.BundleHeaderItem
import app.playlist2.PlaylistEntryItem
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton
import sections.CollectionHeaderItem

/**
 * Sets a favourite toggle back when its change failed: called with the state to restore, it shows
 * it on [button] without telling the toggle's listener and stores it on [item] again. [kind] says
 * which item the toggle belongs to: 24 a bundle header, 25 a collection header, else a podcast
 * episode.
 */
class ToggleRevertCallback(
    private val kind: Int,
    private val button: SilentlyCheckableToggleButton,
    private val item: Any,
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        button.setCheckedState(isChecked)
        when (kind) {
            24 -> (item as BundleHeaderItem).fresh = isChecked
            25 -> (item as CollectionHeaderItem).featured = isChecked
            else -> (item as PlaylistEntryItem).selected = isChecked
        }
    }
}
