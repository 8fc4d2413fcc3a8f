/*
 * Wraps a FeedItem so it can be held as a UIWrapperItem.
 */
package app.items2

import feed.FeedItem

class UIItemWrapper(val data: FeedItem): UIWrapperItem()
