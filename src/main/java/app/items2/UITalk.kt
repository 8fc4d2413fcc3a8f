/*
 * A talk card built on BaseCollectionItem, which receives every constructor argument except
 * isPremium and authorImages. Those two are kept here. Its view type is a hash of the class name,
 * so talk cards are told apart from other collection items.
 */
package app.items2

import app.model3.Playback
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import java.util.Objects

/**
 * Adds isPremium and authorImages to BaseCollectionItem. upgradeTo is passed before mcPlayback, the reverse
 * of this constructor's order.
 */
class UITalk(
    id: String,
    background: String,
    title: String,
    duration: String,
    time: Int,
    timeSelected: Boolean,
    author: String,
    isLocked: Boolean,
    collectionMetadata: CollectionMetadata,
    type: String,
    deeplink: String,
    isNew: Boolean,
    authorImages: ArrayList<String>,
    mcPlayback: Playback?,
    val isPremium: Boolean,
    upgradeTo: MCUpgradeTo?,
    isHighlighted: Boolean,
    singleSource: String?,
    singleTags: List<String>,
) : BaseCollectionItem(
    id,
    background,
    title,
    duration,
    time,
    timeSelected,
    author,
    isLocked,
    collectionMetadata,
    type,
    deeplink,
    isNew,
    upgradeTo,
    mcPlayback,
    isHighlighted,
    singleSource,
    singleTags
) {

    /**
     * Exposed as a read-only List, but the caller's ArrayList is not copied, so later changes to
     * it still show here.
     */
    val authorImages: List<String> = authorImages

    override fun getViewType(): Int = TYPE_ID

    companion object {

        /**
         * Fixed string hash: the same value on every run.
         */
        val TYPE_ID = Objects.hash("UITalk")
    }
}
