/*
 * Feed item for a teacher row with an optional highlight and announcement. The viewThemeType and
 * textSizeRes fields choose its styling and default to Metered and the small body text size.
 */
package app.items

import android.text.Spannable
import android.text.SpannableString
import app.contract.Metered
import app.feed.items.AnimationType
import com.daltetia.android.R
import java.util.Objects
import app.feed.FeedItem

class PrivoBexTeacherItem(
    @JvmField val id: String,
    val feedId: String,
    name: SpannableString,
    val description: String,
    val image: String,
    var highlighted: Boolean = false,
    val announcement: AnnouncementItem? = null,
    val viewThemeType: Class<*> = Metered::class.java,
    val textSizeRes: Int = R.dimen.text_size_body_small
): FeedItem() {
    val name: Spannable = name

    override fun getId(): String = id
    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        /**
         * Hashes its own tag string, distinct from PrivoBexBSTeacherItem's, for this item's view
         * type.
         */
        val VIEW_TYPE = Objects.hash("UIPrivoBexTeacherItem")
        val SPACER = AnimationType(26, 0)
    }
}
