package app.items2

import app.feed.FeedItem

class ItemList(items: ArrayList<FeedItem>) {
    /**
     * Holds the given ArrayList itself behind a read-only List type, and nothing is copied.
     */
    val items: List<FeedItem> = items

    /** The page mapper's form: its rows, of which the feed items show. */
    constructor(rows: Collection<Any>) : this(ArrayList(rows.filterIsInstance<FeedItem>()))
}
