/*
 * Feature entry for the feed whose constructor properties are all read-only. Either rating may be
 * null, and every instance takes the full span size with span count (3, 4).
 */
package app.items2

import app.feed.FeedItem
import app.feed.SpanSize
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import java.util.Objects

class FeatureItem constructor(
    private val id: String,
    val background: String,
    val title: String,
    val deepLink: String,
    val collectionMetadata: CollectionMetadata,
    val ratingStart: Double?,
    val isHighlighted: Boolean,
    val ratingEnd: Double?,
) : FeedItem() {
    companion object {
        /**
         * Fixed for the class and built from its label string.
         */
        internal val FEATURE_TYPE_ID = Objects.hash("UIFeatureItem")
    }

    override fun getId(): String = id
    override fun getItemType(): Int = FEATURE_TYPE_ID
    override fun getSize(): SpanSize = SpanSize.FULL
    override fun getSpanCount(): Pair<Int, Int> = Pair(3, 4)

}
