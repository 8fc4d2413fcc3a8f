package app.items2

import app.feed.FeedItem
import java.util.Objects

/** The for-you row that offers the free trial; its holder reports a tap on it to the feed's listener. */
class StartTrialItem : FeedItem() {

    override fun getViewType(): Int = VIEW_TYPE

    /** The row's layout spec, as the for-you adapter asks for it. */
    object spec {
        fun layoutType(): Int = VIEW_TYPE
    }

    companion object {
        /** Hashed from a fixed string, so every trial row shares one view type. */
        @JvmField
        val VIEW_TYPE: Int = Objects.hash("UIStartTrialItem")
    }
}
