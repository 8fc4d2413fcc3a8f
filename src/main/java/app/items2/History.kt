package app.items2

import app.feed.FeedItem

/** The user's history as its screen lists it: its rows. */
class History(val items: List<FeedItem>) {
    /** The history mapper's form: its rows, of which the feed items show. */
    constructor(rows: Collection<Any>) : this(rows.filterIsInstance<FeedItem>())
}
