package app.topics.state

import app.feed.FeedItem

/** One render of the topic list screen: the rows to show and the search query (empty when none). */
class TopicListState(val items: List<FeedItem>, val query: String)
