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

/** A day of the history with the rows the mapper built for it, of which the feed items show. */
fun UIUserDailyMetrics(userDailyMetrics: MCUserDailyMetrics?, items: Iterable<Any?>) =
    UIUserDailyMetrics(userDailyMetrics = userDailyMetrics, collectionItems = items.filterIsInstance<FeedItem>())
