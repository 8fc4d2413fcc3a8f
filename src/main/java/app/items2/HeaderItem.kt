package app.items2

import app.feed.FeedItem
import java.util.Objects

/**
 * The title row above a section of a list; lists give it no top gap after it (its view type).
 */
class HeaderItem(
    @JvmField val id: String,
    val title: String
) : FeedItem() {

    override fun getId(): String = id
    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        /**
         * Hashed from a fixed tag, so every header shares one view type.
         */
        @JvmField
        val VIEW_TYPE = Objects.hash("UIHeaderItem")
    }
}
