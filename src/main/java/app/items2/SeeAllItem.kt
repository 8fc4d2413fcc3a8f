package app.items2

import app.feed.FeedItem
import items.DailyMetricsHolder
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The For You feed's check-in history preview: the week's daily metrics (For You fetches them for
 * the first one in its feed), whose tap opens the listening history.
 */
class SeeAllItem(private val id: String) : FeedItem(), DailyMetricsHolder {
    override val metrics = MutableStateFlow<List<UIUserDailyMetrics>>(emptyList())

    override fun getId(): String = id
}
