package app.items2

import app.feed.FeedItem
import com.daltetia.android.domain.usecase.common.MCUserDailyMetrics

/**
 * Data class, so equality compares the metrics and the list element by element.
 */
data class UIUserDailyMetrics(
    val userDailyMetrics: MCUserDailyMetrics?,
    val collectionItems: List<FeedItem?>,
)
