package app.items2

import app.feed.FeedItem

/** The user's history as its screen lists it: its rows. */
class History(val items: List<FeedItem>)
