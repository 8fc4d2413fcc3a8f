/*
 * Click handler for one choice in a feeling check-in: it writes a level onto the shared item and
 * passes the item to the owning view holder's listener. Action types 0 to 3 give levels 1, 3, 5
 * and 7; any other value gives 10.
 */
package app.adapter

import android.view.View
import app.feed4.ItemViewHolder
import app.items2.FeelingCheckInItem

class ItemStateClickListener(private val item: FeelingCheckInItem, private val owner: ItemViewHolder, private val actionType: Int): View.OnClickListener {
    companion object {
        const val KIND_RANKING_SMILEY_FACE = 0
        const val KIND_RANKING_MEH_FACE = 1
        const val KIND_RANKING_SAD_FACE = 2
        const val KIND_RANKING_HEAD_HEART_FACE = 3
    }
    override fun onClick(view: View) {
        // Each click overwrites the level and notifies again, so repeated taps send the same item
        // repeatedly.
        when (actionType) {
            KIND_RANKING_SMILEY_FACE -> {
                item.level = 1
                owner.listener.onItemClicked(item)
            }
            KIND_RANKING_MEH_FACE -> {
                item.level = 3
                owner.listener.onItemClicked(item)
            }
            KIND_RANKING_SAD_FACE -> {
                item.level = 5
                owner.listener.onItemClicked(item)
            }
            KIND_RANKING_HEAD_HEART_FACE -> {
                item.level = 7
                owner.listener.onItemClicked(item)
            }
            else -> {
                item.level = 10
                owner.listener.onItemClicked(item)
            }
        }
    }
}
