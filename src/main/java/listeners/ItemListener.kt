package listeners

import app.feed.FeedItem

/** Told when the user taps an item of a feed list; the view holders report their item's clicks to it. */
interface ItemListener {
    fun onItemClick(item: FeedItem)
}
