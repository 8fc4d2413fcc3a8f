/*
 * A full-width feed header showing the user's streak and session totals. The totals come in as
 * ready-made strings, and streakDays may be null. Its view type is a fixed hash of the class name.
 */
package app.items2

import app.feed.FeedItem
import app.feed.SpanSize
import java.util.Objects

class UIStreakHeaderItem(
    val streakDays: Int?,
    val totalSessions: String,
    val mindfulMinutes: String,
    val averageSessions: String,
    val showDetails: Boolean
): FeedItem() {

    override fun getViewType(): Int = TYPE_ID

    /**
     * FULL makes the header take the whole row of the feed grid.
     */
    override fun getLevel(): SpanSize = SpanSize.FULL

    companion object {

        val TYPE_ID = Objects.hash("UIStreakHeaderItem")
    }
}

/** The form the history mapper builds it in (the same fields, in the same order). */
fun UIStreakHeaderItem(days: Int, sessions: String, minutes: String, average: String, subscribed: Boolean) =
    UIStreakHeaderItem(
        streakDays = days, totalSessions = sessions, mindfulMinutes = minutes, averageSessions = average,
        showDetails = subscribed
    )
