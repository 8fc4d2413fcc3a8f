/*
 * Adapts course data to BaseCollectionItem: isHighlighted becomes the clickable flag and subtitle
 * becomes the description, while the other values are fixed as the class comment states. Only the
 * item type is overridden here, so all other behaviour comes from BaseCollectionItem.
 */
package app.items2

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import java.util.Objects

/**
 * Course shown as a feed entry. selected is always false, there is no playback state, and
 * singleTags is passed as the tags.
 */
class FeedCourseItem constructor(
    id: String,
    image: String,
    title: String,
    duration: String,
    index: Int,
    author: String,
    isLocked: Boolean,
    collectionMetadata: CollectionMetadata,
    type: String,
    deeplink: String,
    isFresh: Boolean,
    upgradeTo: MCUpgradeTo?,
    isHighlighted: Boolean,
    subtitle: String?,
    singleTags: List<String>,
) : BaseCollectionItem(
    id = id,
    image = image,
    title = title,
    duration = duration,
    index = index,
    selected = false,
    author = author,
    isLocked = isLocked,
    collectionMetadata = collectionMetadata,
    type = type,
    deeplink = deeplink,
    isFresh = isFresh,
    upgradeTo = upgradeTo,
    state = null,
    isItemClickable = isHighlighted,
    description = subtitle,
    tag = singleTags
) {

    companion object {
        /**
         * Hashed from the label UIFeedCourseItem, while ArticleItem, which has the same base
         * class, hashes a different label.
         */
        internal val FEED_COURSE_TYPE_ID = Objects.hash("UIFeedCourseItem")
    }

    override fun getItemType(): Int {
        return FEED_COURSE_TYPE_ID
    }
}
