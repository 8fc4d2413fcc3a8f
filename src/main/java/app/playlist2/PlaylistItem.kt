/*
 * Models a whole playlist as one feed item that holds its entries. The display fields start empty
 * and are filled after construction, either directly or through the delegated aliases, which read
 * and write the same backing properties.
 */
package app.playlist2

import app.feed.items.AnimationType
import java.util.Objects
import app.feed.FeedItem

class PlaylistItem(private var id: String, items: ArrayList<PlaylistEntryItem>) : FeedItem() {
    val items: List<PlaylistEntryItem> = items
    var position = 0
    var coverImage = ""
    var title = ""
    var playlistAuthor = ""

    // The names the bundle mappers set these by.
    var customCaption by this::playlistAuthor
    var title2 by this::title
    var logo by this::coverImage
    /**
     * Writing playlistId replaces the private id, so getId() changes too.
     */
    var playlistId by this::id

    override fun getId(): String = id

    companion object {
        val DEFAULT_SPACING = AnimationType(16, 0)
        val TYPE_ID = Objects.hash("UIPlaylistItem")
    }

    override fun getViewType(): Int {
        return TYPE_ID
    }
}
