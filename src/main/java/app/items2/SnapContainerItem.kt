package app.items2

import app.feed.FeedItem
import java.util.Objects

/** A feed row that holds [items] in a horizontal snap-scrolling list of its own. */
class SnapContainerItem(private val id: String, val items: List<FeedItem>) : FeedItem() {

    override fun getId(): String = id

    override fun getViewType(): Int = VIEW_TYPE

    /** The row's layout spec, as the adapters ask for its view type. */
    object LAYOUT_SPEC {
        val viewType: Int
            get() = VIEW_TYPE
    }

    companion object {
        /** Hashed from a fixed string, so every snap container shares one view type. */
        @JvmField
        val VIEW_TYPE: Int = Objects.hash("UISnapContainerItem")
    }
}
