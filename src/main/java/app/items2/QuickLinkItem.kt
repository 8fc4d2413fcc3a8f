/*
 * Quick link entry for the feed with a title, subtitle, icon and deep link. span() returns the
 * mutable layout property, so assigning layout changes the span while getSize stays half.
 */
package app.items2

import app.feed.FeedItem
import app.feed.ItemSpan
import app.feed.SpanSize
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import java.util.Objects

open class QuickLinkItem(
    val collectionMetadata: CollectionMetadata,
    private val id: String,
    val title: String,
    val deepLink: String,
    val subtitle: String,
    val icon: String
 ) : FeedItem() {
    companion object {
        internal val QUICK_LINK_TYPE_ID = Objects.hash("UIQuickLinkItem")
    }

    /** How the link is laid out in its row. */
    open var layout: ItemSpan = ItemSpan.HALF

    /**
     * Final, so subclasses keep the id passed in.
     */
    final override fun getId(): String = id
    override fun getItemType(): Int = QUICK_LINK_TYPE_ID
    override fun getSize(): SpanSize = SpanSize.HALF
    override fun span(): ItemSpan = layout
}
