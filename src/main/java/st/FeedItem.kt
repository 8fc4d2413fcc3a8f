package st

/** The feed entry base under the name the course items give it (one class: app.feed.FeedItem). */
typealias FeedItem = app.feed.FeedItem
