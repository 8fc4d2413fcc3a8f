package app.feed.items

import app.items.PrivoBexBSTeacherItem
import app.items.PrivoBexTeacherHeaderItem

/**
 * The companion of the feed item that passes [index] (the variant is always 0): it gives that
 * item's view type, by which the adapters pick the item's holder.
 */
class FragmentFactoryA(private val index: Int, private val variant: Int) {
    fun getViewType(): Int = when (index) {
        25 -> PrivoBexBSTeacherItem.VIEW_TYPE
        26 -> PrivoBexTeacherHeaderItem.VIEW_TYPE
        else -> throw IllegalArgumentException("No feed item at index $index/$variant")
    }

    /** The player activity makes its player screens through it (`createPrimary`/`createSecondary`, written beside the players). */
    companion object
}
