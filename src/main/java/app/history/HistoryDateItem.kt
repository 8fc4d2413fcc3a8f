package app.history

import app.feed.FeedItem
import java.util.Date
import java.util.Objects

/**
 * A day of the listening history; a click only tracks the [date] (null when the entry has none).
 */
class HistoryDateItem(val date: Date?) : FeedItem() {

    override fun getItemType(): Int = TYPE_ID

    companion object {
        val TYPE_ID = Objects.hash("UIHistoryDateItem")
    }
}
