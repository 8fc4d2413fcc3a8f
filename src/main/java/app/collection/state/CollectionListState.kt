package app.collection.state

import app.feed.FeedItem

/** One render of the collection list screen: the rows to show and whether a search query is active. */
class CollectionListState(val items: List<FeedItem>, val hasQuery: Boolean)
