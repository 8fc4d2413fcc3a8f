/*
 * Reacts to a favourite toggle by checking the button, storing the new state in the item's
 * selected flag and retinting through applyFavouriteFilter; the stored flag lets bindItem restore
 * the same state when the row is bound again.
 */
package app.meditation.items

import app.contract.Measured
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton
import content.SeeAllItem

class ToggleStateListener(
    private val toggleButton: SilentlyCheckableToggleButton,
    private val answerState: SeeAllItem,
    private val owner: MeditationItemViewHolder,
    private val themeProvider: Measured,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        toggleButton.setCheckedState(isChecked)
        answerState.selected = isChecked
        MeditationItemViewHolder.applyFavouriteFilter(owner, isChecked, themeProvider)
    }
}
