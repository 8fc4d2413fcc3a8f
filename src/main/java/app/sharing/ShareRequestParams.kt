package app.sharing

import app.session.ReferringPageInfo
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import content.model.ShareType

/**
 * Unlike BaseShareParams, subscriptionProperties may be null here, and collection metadata can be
 * attached.
 */
data class ShareRequestParams(
    val type: ShareType,
    val id: String?,
    val isLocked: Boolean,
    val collectionMetadata: CollectionMetadata? = null,
    val subscriptionProperties: ReferringPageInfo?,
    val shareSuccessListener: ((Any) -> Unit)? = null,
    val variantLabel: String?,
    val overrideTitle: String? = null,
    val overrideShareLink: String? = null,
    val upgradeTo: MCUpgradeTo?,
    // Where a playback asked from a detail screen starts (chapter, lesson, start position, breath
    // bubble settings), passed along as given; null when the request names none.
    val chapterId: String? = null,
    val lessonId: String? = null,
    val startFrom: Long? = null,
    val breathBubbleData: Any? = null
) {
    /**
     * For callers without a success listener or share link override. Both are passed on as null.
     */
    constructor(
        type: ShareType,
        id: String?,
        isLocked: Boolean,
        collectionMetadata: CollectionMetadata?,
        subscriptionProperties: ReferringPageInfo?,
        variantLabel: String?,
        overrideTitle: String?,
        upgradeTo: MCUpgradeTo?
    ) : this(type, id, isLocked, collectionMetadata, subscriptionProperties, null, variantLabel, overrideTitle, null, upgradeTo)
}
