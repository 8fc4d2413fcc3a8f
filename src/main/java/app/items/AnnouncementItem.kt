/*
 * Feed item holding an announcement's texts and deeplink, whose view type is the hash of a fixed
 * tag.
 */
package app.items

import java.util.Objects
import app.feed.FeedItem

class AnnouncementItem(
    val title: String,
    val subtitle: String,
    val deeplink: String,
    val description: String
): FeedItem() {
    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        val VIEW_TYPE = Objects.hash("UIAnnouncement")
    }
}
