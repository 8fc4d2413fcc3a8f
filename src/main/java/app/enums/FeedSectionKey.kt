package app.enums

import app.items2.SharePromptItem
import app.model2.BundleBodyLockedItemBase

/**
 * The companion of the feed item that passes [index] (the variant is always 0): it gives that
 * item's view type, by which the adapters pick the item's holder.
 */
class FeedSectionKey(private val index: Int, private val variant: Int) {
    /** The item's view type, as the adapters read it. */
    val viewType: Int get() = typeId()

    fun typeId(): Int = when (index) {
        // DailyFeedSection.TYPE_ID (app.items2, its view type: the same hash of its name)
        14 -> java.util.Objects.hash("UIFeedDaily")
        8 -> BundleBodyLockedItemBase.BODY_LOCKED_TYPE_ID
        19 -> SharePromptItem.PROMPT_TYPE_HASH
        else -> throw IllegalArgumentException("No feed item at index $index/$variant")
    }
}
