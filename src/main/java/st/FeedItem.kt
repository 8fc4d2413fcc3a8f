package st

/** The feed entry base under the name the course items give it (one class: feed.FeedItem). */
typealias FeedItem = feed.FeedItem
