package horizontal

import app.feed.FeedItem
import java.util.Objects

/**
 * A feed row that shows [items] side by side in a horizontal snap-scrolling list. [snapEnabled]
 * makes the list snap to its items; a [isTimeBased] row also shows the page indicator under it.
 */
class HorizontalFeedTypes(
    private val id: String,
    val items: List<FeedItem>,
    val snapEnabled: Boolean,
    val isTimeBased: Boolean
) : FeedItem() {

    /** Whether the row offers "see all" for its collection. */
    var showAll: Boolean = false

    override fun getId(): String = id

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        /** Hashed from a fixed string, so every horizontal row shares one view type. */
        @JvmField
        val VIEW_TYPE: Int = Objects.hash("UIHorizontalFeedItem")
    }
}
