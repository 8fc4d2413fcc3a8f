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
