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

/** The form the playlist mapper builds it in: the list's rows, of which the feed items show. */
fun PlaylistHeader(image: String, mainCategory: String, title: String, items: List<Any>, id: String) =
    PlaylistHeader(coverImage = image, author = mainCategory, title = title, items = ArrayList(items.filterIsInstance<FeedItem>()), id = id)
