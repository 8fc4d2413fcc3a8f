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
    /**
     * Same list object as the argument, exposed read-only, so the caller's later changes show
     * through.
     */
    val items: List<Any?> = items
}
