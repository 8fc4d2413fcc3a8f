package app.items2

import app.feed.FeedItem
import java.util.Objects

/**
 * The title row above a section of a list; by its view type the list spacing sets the section flush
 * under it. Its fields come with the callers that build it.
 */
class HeaderItem : FeedItem() {

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        /**
         * Hashed from a fixed tag, so every header shares one view type.
         */
        @JvmField
        val VIEW_TYPE = Objects.hash("UIHeaderItem")
    }
}
