/*
 * Holds the data of one entry in a collection feed and serves its id, span and playback state to
 * the feed through the FeedItem overrides; only selected can change after construction.
 */
package app.items2

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import app.model3.Playback
import app.feed.FeedItem
import app.feed.SpanSize

abstract class BaseCollectionItem(
    @JvmField val id: String,
    @JvmField val image: String,
    @JvmField val title: String,
    @JvmField val duration: String,
    @JvmField val index: Int,
    @JvmField var selected: Boolean,
    @JvmField val author: String,
    @JvmField val isLocked: Boolean,
    @JvmField val collectionMetadata: CollectionMetadata,
    @JvmField val type: String,
    @JvmField val deeplink: String,
    @JvmField val isFresh: Boolean,
    @JvmField val upgradeTo: MCUpgradeTo?,
    @JvmField val state: Playback?,
    @JvmField val isItemClickable: Boolean,
    @JvmField val description: String?,
    @JvmField val tag: List<*>,
) : FeedItem() {

    /**
     * Fixed at HALF for every instance; getLevel returns it unless a subclass overrides getLevel.
     */
    @JvmField
    val spanSize: SpanSize = SpanSize.HALF

    /** The collection it was listed in, under the name the mappers read it by. */
    val metadata: CollectionMetadata get() = collectionMetadata

    /**
     * Final, so no subclass can report an id other than the constructor's.
     */
    final override fun getId(): String = id

    override fun getLevel(): SpanSize = spanSize

    /**
     * Open so a subclass can report a state other than the constructor value, which may be null.
     */
    open fun getState(): Playback? = state
}
