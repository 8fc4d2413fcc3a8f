package app.items

import app.feed.FeedItem
import java.util.Objects

/** A line of subtitle text shown as a row of a list, such as the rating screen's week summary. */
class SubtitleText(val text: String) : FeedItem() {

    /** The week's daily metrics the row goes with (the rating sheet's week calendar); null until fetched. */
    var dailyMetrics: Any? = null

    /** Rows are told apart by their text. */
    override fun getId(): String = text

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        /** Hashed from a fixed string, so every subtitle row shares one view type. */
        @JvmField
        val VIEW_TYPE: Int = Objects.hash("UISubtitleText")
    }
}
