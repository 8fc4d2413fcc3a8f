/*
 * Feed item carrying a description and an enabled flag. Every instance has the same fixed id, and
 * isHidden is always false.
 */
package app.items2

import app.feed.FeedItem
import java.util.Objects

class PlusBenefitsItem(val description: String, val isEnabled: Boolean) : FeedItem() {
    companion object {
        internal val PLUS_BENEFITS_TYPE_ID = Objects.hash("UIPlusBenefitsItem")
    }

    private val id = "UIPlusBenefitsItem"

    override fun getId(): String {
        return id
    }
    override fun getItemType(): Int = PLUS_BENEFITS_TYPE_ID

    val isHidden: Boolean = false

}
