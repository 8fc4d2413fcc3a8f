package app.enums

import app.items2.SharePromptItem
import app.model2.BundleBodyLockedItemBase

/**
 * The companion of the feed item that passes [index] (the variant is always 0): it gives that
 * item's view type, by which the adapters pick the item's holder.
 */
class FeedSectionKey(private val index: Int, private val variant: Int) {
    fun typeId(): Int = when (index) {
        8 -> BundleBodyLockedItemBase.BODY_LOCKED_TYPE_ID
        19 -> SharePromptItem.PROMPT_TYPE_HASH
        else -> throw IllegalArgumentException("No feed item at index $index/$variant")
    }
}
