package app.items2

import app.feed.FeedItem
import java.util.Objects

/**
 * A guided session card of the home feed (the guided card, item_feed_guided). No mapper builds one
 * yet; the adapters read its view type.
 */
class GuidedItem(private val id: String) : FeedItem() {

    override fun getId(): String = id

    override fun getViewType(): Int = LAYOUT_SPEC.viewType

    /** The item's companion, from which the adapters read its view type. */
    companion object LAYOUT_SPEC {
        /** Hashed from a fixed string, so every guided card shares one view type. */
        val viewType: Int = Objects.hash("UIGuided")
    }
}
