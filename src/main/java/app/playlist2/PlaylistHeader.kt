package app.playlist2

import app.feed.FeedItem

class PlaylistHeader (
    val coverImage: String,
    val author: String,
    val title: String,
    items: ArrayList<FeedItem>,
    val id: String
) {
    /**
     * Read-only view of the caller's ArrayList, which is not copied.
     */
    val items: List<FeedItem> = items
}
