package app.items

import app.items2.ContentType
import app.model3.Playback

open class SectionItem(
    val title: String,
    val type: ContentType,
    val action: Playback?,
    items: ArrayList<Any?>,
    val buttonText: String,
    val defaultVariant: String
) : app.feed.FeedItem() {
    /** The detail mappers' form: the rows built as a list, and whether the content is [locked]. */
    constructor(title: String, type: ContentType, action: Playback?, items: List<*>, buttonText: String, locked: Boolean, defaultVariant: String) :
        this(title, type, action, ArrayList(items), buttonText, defaultVariant) {
        this.locked = locked
    }

    /** Whether the content is locked for this user (false unless a mapper says so). */
    var locked = false

    /**
     * Same list object as the argument, exposed read-only, so the caller's later changes show
     * through.
     */
    val items: List<Any?> = items
}
