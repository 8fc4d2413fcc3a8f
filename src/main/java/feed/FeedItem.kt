package feed

/**
 * The feed entry base under the name the topic, teacher, course and history items give it: the
 * one base every feed item has, so that each list holds them together.
 */
typealias FeedItem = app.feed.FeedItem
