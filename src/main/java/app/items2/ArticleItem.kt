package app.items2

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import java.util.Objects

/**
 * Article entry in the feed. The item's new flag comes from fresh, not isNew, and singleTags is
 * passed on as the item's tags.
 */
class ArticleItem(
    id: String,
    image: String,
    title: String,
    duration: String,
    index: Int,
    selected: Boolean,
    author: String,
    locked: Boolean,
    collectionMetadata: CollectionMetadata,
    type: String,
    deeplink: String,
    fresh: Boolean,
    // accepted but not passed on; the section's new flag comes from fresh
    isNew: Boolean,
    upgradeTo: MCUpgradeTo?,
    highlighted: Boolean,
    subtitle: String?,
    webLink: String,
    singleTags: List<String>,
    ) :
    BaseCollectionItem(
        id = id,
        image = image,
        title = title,
        duration = duration,
        index = index,
        selected = selected,
        author = author,
        isLocked = locked,
        collectionMetadata = collectionMetadata,
        type = type,
        deeplink = deeplink,
        isFresh = fresh,
        upgradeTo = upgradeTo,
        state = null,
        isItemClickable = highlighted,
        description = subtitle,
        tag = singleTags,
    ) {
    companion object {
        /**
         * Objects.hash over one string is 31 plus that string's hashCode, so the view type is
         * fixed for a given tag name.
         */
        internal val ARTICLE_TYPE_ID = Objects.hash("UIArticle")
    }

    override fun getItemType(): Int = ARTICLE_TYPE_ID

    /**
     * Held only here, because BaseCollectionItem receives no web link.
     */
    val webLink = webLink
}
