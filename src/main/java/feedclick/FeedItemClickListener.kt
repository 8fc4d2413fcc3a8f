package feedclick

import app.feed.FeedItem

/** Told when a row of a feed list is tapped, with the row's item. */
interface FeedItemClickListener {
    fun onItemClick(item: FeedItem)
}
