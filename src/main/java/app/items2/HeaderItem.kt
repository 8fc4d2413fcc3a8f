package app.items2

import app.feed.FeedItem
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import java.util.Objects

/**
 * The title row above a section of a list; by its view type the list spacing sets the section flush
 * under it. A click opens its [deeplink] (none: empty) and is tracked with its [title] and
 * [collectionMetadata]. Its other fields come with the callers that build it.
 */
class HeaderItem(
    private val id: String,
    val title: String,
    val deeplink: String = "",
    val collectionMetadata: CollectionMetadata = CollectionMetadata(),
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
