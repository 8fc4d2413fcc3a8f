package feeditems

import app.feed.FeedItem
import java.util.Objects

/** The for-you welcome card shown with the day's daily (item_for_you_welcome_daily_2). */
class WelcomeDailyItem : FeedItem() {

    override fun getViewType(): Int = VIEW_TYPE

    /** The row's layout spec, as the for-you adapter asks for it. */
    object spec {
        fun viewType(): Int = VIEW_TYPE
    }

    companion object {
        /** Hashed from a fixed string, so every such row shares one view type. */
        @JvmField
        val VIEW_TYPE: Int = Objects.hash("UIWelcomeDailyItem")
    }
}
