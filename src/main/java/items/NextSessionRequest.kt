package items

import app.feed.FeedItem
import com.daltetia.android.domain.usecase.common.CollectionMetadata

/**
 * A next-session fetch started from [currentItem], the item at [position] in its collection.
 */
class NextSessionRequest(
    val collectionMetadata: CollectionMetadata,
    val filter: String?,
    val currentItem: FeedItem,
    val position: Int
)
