package app.feed.items

import app.items.DetailsItemBase
import app.items.PrivoBexTeacherItem

/**
 * The companion of the feed item that passes [index] (the variant is always 0): it gives that
 * item's view type, by which the adapters pick the item's holder.
 */
class AnimationType(private val index: Int, private val variant: Int) {
    fun getViewType(): Int = when (index) {
        25 -> DetailsItemBase.viewTypeHash
        26 -> PrivoBexTeacherItem.VIEW_TYPE
        else -> throw IllegalArgumentException("No feed item at index $index/$variant")
    }

    /** The player activity makes its plans screen through it (`createAnimated`, written beside the screen). */
    companion object
}
