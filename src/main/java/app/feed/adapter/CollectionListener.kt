package app.feed.adapter

import feed.FeedListener

/**
 * The item listener of the collection, playlist and series screens: what a feed listener hears,
 * for the rows of a collection. The collection adapter hands it to the holders of its first mode.
 */
interface CollectionListener : FeedListener
