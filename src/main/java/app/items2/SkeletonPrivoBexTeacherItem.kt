package app.items2

import app.feed.FeedItem
import java.util.Objects

/**
 * The placeholder row shown for a teacher while the cached data has no name or photo for them; the
 * real teacher row replaces it once the data arrives.
 */
class SkeletonPrivoBexTeacherItem(@JvmField val id: String) : FeedItem() {

    override fun getId(): String = id

    override fun getViewType(): Int = VIEW_TYPE

    /** The row's layout spec, as the adapters ask for its view type. */
    object LAYOUT_SPEC {
        fun getViewType(): Int = VIEW_TYPE
    }

    companion object {
        /** Hashed from a fixed string, so every placeholder teacher row shares one view type. */
        @JvmField
        val VIEW_TYPE: Int = Objects.hash("UISkeletonPrivoBexTeacherItem")
    }
}
