package app.challenge2

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import java.util.Objects
import app.feed.FeedItem

class ChallengeHeaderItem(
    @JvmField val id: String,
    val title: String,
    val subtitle: String,
    val background: String,
    val description: String,
    val secondaryText: String?,
    val isFeatured: Boolean,
    val isPinned: Boolean,
    val upgradeTo: MCUpgradeTo?,
    val collectionMetaData: CollectionMetadata,
    val isCompleted: Boolean,
) : FeedItem() {

    /**
     * The form the challenge mapper builds it in: the cover is the background, the action
     * button's label the secondary text, whether it offers a share [isFeatured], whether its
     * action plays [isPinned], and a locked challenge is [isCompleted] (its action unlocks it).
     */
    constructor(
        id: String, title: String, subtitle: String, description: String, imageUrl: String,
        actionButtonLabel: String?, showShare: Boolean, isPlaying: Boolean,
        collectionMetadata: CollectionMetadata, isLocked: Boolean, upgradeTo: MCUpgradeTo?,
    ) : this(
        id, title, subtitle, imageUrl, description, actionButtonLabel, showShare, isPlaying, upgradeTo,
        collectionMetadata, isLocked
    )
    /**
     * Identity is the id alone, so two headers with the same id count as one item.
     */
    override fun getId(): String {
        return id
    }

    override fun viewType(): Int {
        return VIEW_TYPE_ID
    }

    var parentItem: FeedItem? = null

    companion object {
        /**
         * Derived from a constant string, so every header item shares one view type and it stays
         * the same on each run.
         */
        val VIEW_TYPE_ID: Int = Objects.hash("UIChallengeHeaderItem")
    }
}
