package app.model2

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import java.util.Objects
import app.feed.FeedItem

class BundleHeaderItem(
    val itemId: String,
    val title: String,
    val teacher: String,
    val background: String,
    val description: String,
    val buttonText: String,
    val timestamp: Long?,
    val state: AccessState,
    val position: Int,
    val sessions: String,
    val upgradeTo: MCUpgradeTo?,
    val collectionMetaData: CollectionMetadata,
    var fresh: Boolean,
    val bundleTags: List<String>,
    val bundleType: String,
    val isPlayable: Boolean
) : FeedItem() {
    companion object {
        /**
         * String.hashCode is fixed by the language, so TYPE_ID is the same on every run. Nothing
         * checks it against other item types' TYPE_IDs.
         */
        val TYPE_ID = Objects.hash("UIBundleHeaderItem")
    }

    override fun getId(): String {
        return itemId
    }

    override fun getViewType(): Int {
        return TYPE_ID
    }

    /**
     * These are not constructor values. loaded starts false and feedItem starts null until set
     * later.
     */
    var loaded = false
    var feedItem: FeedItem? = null

    // The names the bundle mapper sets these by: the item the header's button plays next, and
    // whether nothing is left to play.
    var nextPlayItem by this::feedItem
    var isCompleted by this::loaded

    /** The favourite toggle's state as the header reads it: [fresh], which the toggle writes. */
    val isSubscribed: Boolean
        get() = fresh

    /**
     * Whether the header shows its offline download row, as the header reads it: [isPlayable], the
     * slot the bundle mapper fills with the offline feature flag.
     */
    val isFavourite: Boolean
        get() = isPlayable

    /** Locked or expired: the header offers the upgrade instead of its button. */
    val isLocked: Boolean
        get() = state == AccessState.LOCKED || state == AccessState.EXPIRED
}

/**
 * The form the bundle mapper builds it in; its fields match the constructor's by position: the
 * play-next label is the button's text, the free access left the timestamp, the completed share
 * the position, the footer the sessions line, the favourite flag [BundleHeaderItem.fresh] and the
 * offline feature flag [BundleHeaderItem.isPlayable].
 */
fun BundleHeaderItem(
    id: String, title: String, author: String, imageUrl: String, description: String, header: String,
    freeAccessTimeRemaining: Long, state: AccessState, completedPercent: Int, footer: String, upgradeTo: MCUpgradeTo?,
    collectionInfo: CollectionMetadata, isFavourite: Boolean, type: String, tags: List<String>,
    isOfflineFeatureEnabled: Boolean,
) = BundleHeaderItem(
    itemId = id, title = title, teacher = author, background = imageUrl, description = description, buttonText = header,
    timestamp = freeAccessTimeRemaining, state = state, position = completedPercent, sessions = footer,
    upgradeTo = upgradeTo, collectionMetaData = collectionInfo, fresh = isFavourite, bundleTags = tags,
    bundleType = type, isPlayable = isOfflineFeatureEnabled
)
