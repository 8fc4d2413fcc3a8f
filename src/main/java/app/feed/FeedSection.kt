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
)
