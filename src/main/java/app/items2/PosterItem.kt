/*
 * Half-size poster entry. Because getId and getSize are final, subclasses such as
 * PosterWithTitlesItem keep the given id and the half span size and can change only the item type.
 */
package app.items2

import app.feed.FeedItem
import app.feed.SpanSize
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import java.util.Objects

open class PosterItem(
    private val id: String,
    val background: String,
    val deepLink: String,
    val collectionMetadata: CollectionMetadata,
    val title: String
) : FeedItem() {
    companion object {
        internal val POSTER_TYPE_ID = Objects.hash("UIPosterItem")
    }
    
    final override fun getId(): String = id
    override fun getItemType(): Int = POSTER_TYPE_ID
    final override fun getSize(): SpanSize = SpanSize.HALF
}
