package app.model2

import app.model3.Playback
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import content.SeeAllItem
import java.util.Objects

/**
 * All bundle singles pass fixed values: never selected nor offline, no badge and no second
 * subtitle; a locked single is passed as SeeAllItem's fresh (its locked flag).
 */
class BundleSingleItem(
    id: String,
    image: String,
    title: String,
    duration: String,
    position: Int,
    isNew: Boolean,
    author: String,
    isFeatured: Boolean,
    collectionMetadata: CollectionMetadata,
    type: String,
    val playback: Playback,
    deeplink: String,
    isPlayable: Boolean,
    upgradeTo: MCUpgradeTo?,
    locked: Boolean,
    subtitle: String?,
    singleTags: List<String>,
    variantLabel: String,
) : SeeAllItem(
    id = id,
    image = image,
    title = title,
    duration = duration,
    index = position,
    selected = false,
    author = author,
    fresh = locked,
    collectionMetadata = collectionMetadata,
    type = type,
    playback = playback,
    deeplink = deeplink,
    isOffline = false,
    isNew = isNew,
    isFeatured = isFeatured,
    isPlayable = isPlayable,
    upgradeTo = upgradeTo,
    showBadge = false,
    subtitle = subtitle,
    tags = singleTags,
    variantLabel = variantLabel,
    subtitle2 = null,
) {
    companion object {
        /**
         * getViewType is the only override here. Identity and every other behaviour come from
         * SeeAllItem through itemId.
         */
        val TYPE_ID = Objects.hash("UIBundleSingleItem")
    }

    override fun getViewType(): Int {
        return TYPE_ID
    }
}
