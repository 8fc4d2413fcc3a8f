package feed

import app.feed.FeedItem
import java.util.Objects

/**
 * A divider row between the items of a list: the full-width line, or with [showSmall] the short
 * one. [widthRes]/[heightRes] are the dimension resources of the row's size; null keeps the
 * layout's own size.
 */
class DividerItemModel(
    val showSmall: Boolean = false,
    val widthRes: Int? = null,
    val heightRes: Int? = null,
) : FeedItem() {

    /** A full-width divider [heightRes] high, as the collection mapper adds it under a grid's header. */
    constructor(heightRes: Int) : this(false, null, heightRes)

    /** The full-width line shows unless the divider is the short one. */
    val visible: Boolean
        get() = !showSmall

    /** The short line shows for a short divider. */
    val secondVisible: Boolean
        get() = showSmall

    override fun getId(): String = ""

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        /** Hashed from a fixed string, so every divider row shares one view type. */
        @JvmField
        val VIEW_TYPE: Int = Objects.hash("UIDividerItem")
    }
}
