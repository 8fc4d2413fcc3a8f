package app.series.state

import app.feed.FeedItem

/** One render of the series list screen: the rows to show and the search query (empty when none). */
class SeriesListState(val items: List<FeedItem>, val query: String)
