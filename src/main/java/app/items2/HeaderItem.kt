package app.items2

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.daltetia.android.R
import app.feed.FeedItem
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import java.util.Objects

/**
 * The title row above a section of a list; by its view type the list spacing sets the section flush
 * under it. A click opens its [deeplink] (none: empty) and is tracked with its [title] and
 * [collectionMetadata]. Its header card shows [subtitle], [description], a [disclaimer] line with its
 * [icon] and a tappable [tag]; [showDivider] hides the divider below it ([spacing] its room) and
 * [isCollapsible] shows the one above. Its other fields come with the callers that build it.
 */
class HeaderItem(
    private val id: String,
    val title: String,
    val deeplink: String = "",
    val collectionMetadata: CollectionMetadata = CollectionMetadata(),
    val subtitle: String? = null,
    val description: String? = null,
    val disclaimer: String? = null,
    val tag: String? = null,
    val showDivider: Boolean = false,
    @DimenRes val spacing: Int = R.dimen.space_0x,
    @DrawableRes val icon: Int? = null,
    val isCollapsible: Boolean = false,
) : FeedItem() {

    override fun getId(): String = id

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        /**
         * Hashed from a fixed tag, so every header shares one view type.
         */
        @JvmField
        val VIEW_TYPE = Objects.hash("UIHeaderItem")
    }
}
