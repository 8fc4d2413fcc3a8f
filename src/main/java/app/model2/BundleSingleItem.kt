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

    /** How much of the single was played, in percent, as the bundle mapper gives it. */
    var completedPercent = 0
}

/**
 * The form the bundle mapper builds it in: a locked single is [BundleSingleItem]'s locked one, one
 * that the user's plan unlocks is playable, and its position is its place in its collection.
 */
fun BundleSingleItem(
    id: String, imageUrl: String, title: String, caption: String, completedPercent: Int, isFavourite: Boolean,
    authorNames: String, state: Boolean, collectionInfo: CollectionMetadata, singleType: String, playback: Playback,
    deeplink: String, isNew: Boolean, upgradeTo: MCUpgradeTo?, isBasicsLocked: Boolean, tags: List<String>,
    defaultVariantName: String, collectionId: String,
) = BundleSingleItem(
    id = id, image = imageUrl, title = title, duration = caption, position = collectionInfo.itemIndex, isNew = isNew,
    author = authorNames, isFeatured = isFavourite, collectionMetadata = collectionInfo, type = singleType,
    playback = playback, deeplink = deeplink, isPlayable = !isBasicsLocked, upgradeTo = upgradeTo, locked = state,
    subtitle = null, singleTags = tags, variantLabel = defaultVariantName
).also { it.completedPercent = completedPercent }
