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
 * [icon] and a tappable [tag]; the inherited showDivider shows the divider below it ([spacing] its room) and
 * [isCollapsible] shows the one above. Its other fields come with the callers that build it.
 */
class HeaderItem(
    private val id: String,
    val title: String,
    val subtitle: String? = null,
    val description: String? = null,
    val disclaimer: String? = null,
    val type: ContentType? = null,
    val collectionMetadata: CollectionMetadata = CollectionMetadata(),
    val deeplink: String = "",
    val isSingle: Boolean = false,
    val tag: String? = null,
    @DimenRes val spacing: Int = R.dimen.space_0x,
    @DrawableRes val icon: Int? = null,
    val isCollapsible: Boolean = false,
) : FeedItem() {

    /** The challenge mapper's form: the section's [type] and [metadata]. */
    constructor(
        id: String, title: String, subtitle: String?, description: String?, type: ContentType,
        metadata: CollectionMetadata, disclaimer: String?,
    ) : this(id, title, subtitle, description, disclaimer, type, metadata)

    /** The bundle mapper's form: the result's type, its collection, and whether it lists singles. */
    constructor(
        id: String, title: String, subtitle: String? = null, description: String? = null,
        mixedResultType: ContentType, collectionInfo: CollectionMetadata, isSingle: Boolean = false,
    ) : this(id, title, subtitle, description, null, mixedResultType, collectionInfo, isSingle = isSingle)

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
