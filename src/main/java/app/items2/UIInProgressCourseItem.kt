/*
 * A feed card for a course in progress, keeping the FeedItem it was built from. Its view type is a
 * fixed hash of the class name, so it stays the same across runs.
 */
package app.items2

import feed.FeedItem
import content.ContentSource
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import java.util.Objects

class UIInProgressCourseItem(
    @JvmField val id: String,
    val background: String,
    val footer: String,
    val progress: Int,
    val collectionMetadata: CollectionMetadata,
    val type: String,
    val singleSource: ContentSource,
    val underlyingItem: FeedItem
): FeedItem() {

    override fun getViewType(): Int = TYPE_ID

    override fun getId(): String = id

    companion object {

        /**
         * Objects.hash of one string gives 31 plus that string's hashCode.
         */
        val TYPE_ID = Objects.hash("UIInProgressCourseItem")
    }
}
