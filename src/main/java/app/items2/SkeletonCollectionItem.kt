/*
 * Defines a placeholder feed item known only by its id, whose view type is a hash of a fixed
 * string.
 */
package app.items2

import app.enums.SectionType
import app.feed.FeedItem
import java.util.Objects

class SkeletonCollectionItem(@JvmField val id: String) : FeedItem() {

    companion object {
        @JvmField
        val SKELETON_STYLE = SectionType(20, 0)

        @JvmField
        val SKELETON_TYPE_HASH: Int = Objects.hash("UISkeletonCollectionItem")
    }

    override fun getId(): String = id

    override fun getViewType() = SKELETON_TYPE_HASH
}
