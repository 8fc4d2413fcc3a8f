package feeditems

import app.feed.FeedItem
import java.util.Objects

/** The for-you row of the day's meditation (item_daily_meditation). */
class DailyMeditationItem : FeedItem() {

    override fun getViewType(): Int = VIEW_TYPE

    /** The row's layout spec, as the for-you adapter asks for it. */
    object spec {
        fun viewType(): Int = VIEW_TYPE
    }

    companion object {
        /** Hashed from a fixed string, so every such row shares one view type. */
        @JvmField
        val VIEW_TYPE: Int = Objects.hash("UIDailyMeditationItem")
    }
}
