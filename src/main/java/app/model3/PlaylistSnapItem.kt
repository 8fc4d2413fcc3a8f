/*
 * PlaylistSnapItem is a feed entry with an id and a background. Every instance reports the same
 * view type, computed once from a fixed string.
 */
package app.model3

import app.feed.FeedItem
import java.util.Objects

class PlaylistSnapItem(
    val itemId: String,
    val background: String,
) : FeedItem() {
    companion object {
        @JvmField
        val classId: Int = Objects.hash("UIMediaPlaylistSnapItem")
    }

    /**
     * The feed uses the item's own itemId as its id.
     */
    override fun getId(): String = this.itemId

    override fun viewType(): Int = classId
}
