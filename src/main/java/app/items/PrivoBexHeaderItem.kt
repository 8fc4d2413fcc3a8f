/*
 * Feed item describing a header with rating, tags and visibility flags. Its selected, description
 * and selectedTag fields are mutable, so callers can change them after construction.
 */
package app.items

import app.feed.items.ConnectionFragmentFactory
import app.model3.Playback
import java.util.Objects
import app.feed.FeedItem

class PrivoBexHeaderItem(
    @JvmField val id: String,
    val type: String,
    val title: String,
    var selected: Boolean,
    val rating: String,
    val icon: Playback?,
    val selectedVariant: String,
    val singleTags: List<Any?>,
    val showRating: Boolean,
    val showTags: Boolean,
    val showHeader: Boolean
): FeedItem() {
    override fun getId(): String = id
    override fun getViewType(): Int = VIEW_TYPE
    var description = ""
    /**
     * This is null until set, and uncheckedDescription returns it unchanged, so that is null too
     * until then.
     */
    var selectedTag: String? = null

    /** The description shown while the toggle is unchecked: [selectedTag], the short form the mapper sets. */
    val uncheckedDescription: String?
        get() = selectedTag

    companion object {
        val VIEW_TYPE = Objects.hash("UIPrivoBexHeaderItem")
        val SPACER = ConnectionFragmentFactory(25, 0)
    }
}
