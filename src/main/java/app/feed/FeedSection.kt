package app.feed

import com.daltetia.android.domain.usecase.common.MCPage

/**
 * subtitle and description are plain parameters, so they are not kept as properties; items can be
 * replaced after construction.
 */
open class FeedSection(
    val id: String,
    val title: String,
    subtitle: String,
    description: String,
    val expanded: Boolean,
    val headerItem: FeedHeaderItem,
    var items: List<FeedItem>,
    val page: MCPage?,
    val hasMore: Boolean,
    val lastCollectionId: String,
    val pinned: Boolean,
) {
    /** The tag feed mapper's form: the feed rows among its built rows; a cover image expands the header, a paged last list loads more, padding pins. */
    constructor(id: String, title: String, subtitle: String, description: String, hasBadge: Boolean, headerItem: FeedHeaderItem,
        items: ArrayList<Any>, page: MCPage?, canScrollHorizontally: Boolean, source: String, isPaddingNeeded: Boolean) :
        this(id, title, subtitle, description, hasBadge, headerItem, items.filterIsInstance<FeedItem>(), page, canScrollHorizontally, source, isPaddingNeeded)
}
