package app.enums

import app.items2.SkeletonCollectionItem

/**
 * The companion of the feed item that passes [index] (the variant is always 0): it gives that
 * item's view type, by which the adapters pick the item's holder.
 */
class SectionType(private val index: Int, private val variant: Int) {
    fun getViewType(): Int = when (index) {
        20 -> SkeletonCollectionItem.SKELETON_TYPE_HASH
        else -> throw IllegalArgumentException("No feed item at index $index/$variant")
    }
}
