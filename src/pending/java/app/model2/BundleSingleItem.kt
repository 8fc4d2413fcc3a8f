package app.model2

import app.model3.Playback
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import content.SeeAllItem
import java.util.Objects

/**
 * All bundle singles pass fixed values: false for both positional flags, a null isFromBundle and
 * progress, and a hidden background.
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
    override val playback: Playback,
    deeplink: String,
    isPlayable: Boolean,
    upgradeTo: MCUpgradeTo?,
    locked: Boolean,
    subtitle: String?,
    singleTags: List<String>,
    variantLabel: String,
) : SeeAllItem(
    itemId = id,
    image,
    title,
    duration,
    position,
    isNew,
    author,
    isFeatured,
    collectionMetadata,
    itemType = type,
    playback,
    deeplink,
    isPlayable,
    false,
    false,
    upgradeTo = upgradeTo,
    locked = locked,
    subtitle = subtitle,
    isFromBundle = null,
    tags = singleTags,
    variantLabel = variantLabel,
    progress = null,
    isBackgroundVisible = false,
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
