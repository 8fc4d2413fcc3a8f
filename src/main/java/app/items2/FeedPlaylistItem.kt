package app.items2

import app.feed.FeedItem
import java.util.Objects

/**
 * A playlist card of the home feed: its cover image, title and label line; a highlighted card shows
 * its icon. A tap opens [deeplink], or the playlist screen for [id] when the link is empty.
 */
class FeedPlaylistItem(
    private val id: String,
    val imageUrl: String,
    val title: String,
    val label: String,
    val highlighted: Boolean,
    val deeplink: String,
) : FeedItem() {

    override fun getId(): String = id

    override fun getViewType(): Int = LAYOUT_SPEC.viewType

    /** The item's companion, from which the adapters read its view type. */
    companion object LAYOUT_SPEC {
        /** Hashed from a fixed string, so every playlist card shares one view type. */
        val viewType: Int = Objects.hash("UIFeedPlaylistItem")
    }
}
