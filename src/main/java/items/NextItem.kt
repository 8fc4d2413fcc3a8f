package items

import app.feed.FeedItem

/** The next entry of a collection is an item to open. */
class NextItem(val item: FeedItem) : NextSessionResult()
