package app.feed.items

import app.items.PrivoBexHeaderItem
import content.SeeAllItem

/**
 * The companion of the feed item that passes [index] (the variant is always 0): it gives that
 * item's view type, by which the adapters pick the item's holder.
 */
class ConnectionFragmentFactory(private val index: Int, private val variant: Int) {
    fun getViewType(): Int = when (index) {
        20 -> SeeAllItem.SEE_ALL_ITEM_ID
        25 -> PrivoBexHeaderItem.VIEW_TYPE
        else -> throw IllegalArgumentException("No feed item at index $index/$variant")
    }

    /** The player's host makes its rating sheet through it (`create`, written beside the sheet). */
    companion object
}
