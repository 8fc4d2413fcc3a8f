package feeditems

import app.feed.FeedItem
import java.util.Objects

/** The for-you list's header row (item_for_you_header). */
class ForYouHeaderItem : FeedItem() {

    override fun getViewType(): Int = VIEW_TYPE

    /** The row's layout spec, as the for-you adapter asks for it. */
    object spec {
        fun viewType(): Int = VIEW_TYPE
    }

    companion object {
        /** Hashed from a fixed string, so every such row shares one view type. */
        @JvmField
        val VIEW_TYPE: Int = Objects.hash("UIForYouHeaderItem")
    }
}
