package app.feed.moments

import java.util.Objects

/**
 * The sleep feed's own rows. [DEFAULT] is its header (item_sleep_feed_header), which the feed
 * adapter lays out with SleepFeedViewHolder. No mapper builds a sleep header row yet; the adapter
 * reads its view type.
 */
enum class SleepFeedTypes {
    DEFAULT;

    /** Hashed from a fixed string, so every sleep header row shares one view type. */
    fun getViewType(): Int = Objects.hash("UISleepFeedHeaderItem")
}
