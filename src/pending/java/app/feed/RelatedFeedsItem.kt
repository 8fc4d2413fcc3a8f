package app.feed

import java.util.Objects

import app.collections.AvatarSet

import app.adapter.FeedItem

class RelatedFeedsItem(
    override val id: String = "relatedFeeds",
    val tabs: List<AvatarSet> = emptyList(),
    val showHeader: Boolean = false,
) : FeedItem() {

    override val viewType: Int
        get() = Companion.viewType

    private companion object {
        /**
         * This is a fixed hash, so all related-feed rows share one view type. The default id lets
         * FeedHeaderItem build an empty one.
         */
        val viewType = Objects.hash("UIRelatedFeedsItem")
    }
}
