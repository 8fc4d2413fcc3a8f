package searchstate

import app.feed.FeedItem

/** The results of a search: the rows found ([items]) for the [query] typed. */
class SearchResultsState(val items: List<FeedItem>, val query: String)
