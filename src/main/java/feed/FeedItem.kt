package feed

import app.feed.SpanSize

/**
 * An entry of a feed list, for the items that give their id, view type and row share as
 * properties (topic, teacher, course and in-progress course items). Lists pick the holder for an item by
 * its view type and tell items apart by id.
 */
abstract class FeedItem {

    /** The id of the content the item shows; empty for an item that gives none. */
    open val id: String
        get() = ""

    /** The view type: the list's holder for this kind of item (an item gives it under this name or [itemType]). */
    open val viewType: Int
        get() = itemType

    /** The view type under the name the course items give it. */
    open val itemType: Int
        get() = viewType

    /** The share of a grid row the item takes; UNKNOWN unless the item says. */
    open val displayMode: SpanSize
        get() = SpanSize.UNKNOWN
}
