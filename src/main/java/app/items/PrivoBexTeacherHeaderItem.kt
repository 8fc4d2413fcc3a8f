/*
 * Teacher section title item whose fixed id equals its hashed view-type tag, so all instances
 * share one id.
 */
package app.items

import app.feed.items.FragmentFactoryA
import java.util.Objects
import app.feed.FeedItem

class PrivoBexTeacherHeaderItem(
    val title: String
): FeedItem() {
    @JvmField val id = "UIPrivoBexTeacherHeaderItem"
    override fun getId(): String = id
    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        val VIEW_TYPE = Objects.hash("UIPrivoBexTeacherHeaderItem")
        val SPACER = FragmentFactoryA(26, 0)
    }
}
