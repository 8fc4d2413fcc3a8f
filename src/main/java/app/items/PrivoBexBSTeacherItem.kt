/*
 * Feed item for a teacher entry with an optional announcement; it returns id from getId and the
 * hash of a fixed tag from getViewType.
 */
package app.items

import android.text.Spannable
import android.text.SpannableString
import app.feed.items.FragmentFactoryA
import java.util.Objects
import app.feed.FeedItem

class PrivoBexBSTeacherItem(
    @JvmField val id: String,
    val feedId: String,
    val title: String,
    name: SpannableString,
    val image: String,
    val announcement: AnnouncementItem? = null
): FeedItem() {
    /**
     * The constructor takes a SpannableString, but the property exposes it as the wider Spannable
     * interface.
     */
    val name: Spannable = name

    override fun getId(): String = id

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        /**
         * The tag string differs from PrivoBexTeacherItem's, so the two get separate view
         * types.
         */
        val VIEW_TYPE = Objects.hash("UIPrivoBexBSTeacherItem")
        val SPACER = FragmentFactoryA(25, 0)
    }
}
