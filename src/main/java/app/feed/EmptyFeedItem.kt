package app.feed

import java.util.Objects

class EmptyFeedItem(
    @JvmField val id: String = "UIGenericFeedEmptyItem",
    val visible: Boolean,
    val subtitle: String = "",
    val iconResId: Int? = null,
    val textResId: Int? = null,
    val showDivider: Boolean = false
) : FeedItem() {

    override fun getId(): String = id

    override fun getViewType(): Int = EmptyFeedItem.viewType

    var onAction: ((String, Boolean) -> Unit)? = null

    companion object {
        /**
         * Every instance shares this one view type whatever its id, and it is hashed from the same
         * text as the default id.
         */
        val viewType = Objects.hash("UIGenericFeedEmptyItem")
    }
}
