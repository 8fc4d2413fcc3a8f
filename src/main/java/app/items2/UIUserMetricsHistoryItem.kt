/*
 * A full-width feed card holding the user's metrics history as a list of days. The list and its
 * entries may be null, and the view type is a hash of the class name.
 */
package app.items2

import feed.FeedItem
import app.feed.SpanSize
import java.util.Objects

class UIUserMetricsHistoryItem(items: ArrayList<UIUserDailyMetrics?>) :
    FeedItem() {
    /**
     * A read-only view of the ArrayList passed in, which is not copied.
     */
    val items: List<UIUserDailyMetrics?> = items

    override fun getViewType(): Int = TYPE_ID

    override fun getLevel(): SpanSize = SpanSize.FULL

    companion object {

        val TYPE_ID = Objects.hash("UIUserMetricsHistoryItem")
    }
}

/** The history's days, from any list. */
fun UIUserMetricsHistoryItem(days: List<UIUserDailyMetrics>) = UIUserMetricsHistoryItem(items = ArrayList<UIUserDailyMetrics?>(days))
