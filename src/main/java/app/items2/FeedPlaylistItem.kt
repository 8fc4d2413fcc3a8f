package app.items2

import app.feed.FeedItem
import java.util.Objects

/**
 * A playlist in a feed. A click opens its [deeplink], or the playlist link built from its id when
 * the item has none.
 */
class FeedPlaylistItem(
    private val id: String,
    val deeplink: String,
) : FeedItem() {

    override fun getId(): String = id

    override fun getItemType(): Int = TYPE_ID

    companion object {
        val TYPE_ID = Objects.hash("UIFeedPlaylistItem")
    }
}
