/*
 * Quick link laid out horizontally: it reports quarter size instead of the base class's half size,
 * and it has its own item type.
 */
package app.items2

import app.feed.ItemSpan
import app.feed.SpanSize
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import java.util.Objects

class QuickLinkHorizontalItem(
    collectionMetadata: CollectionMetadata,
    id: String,
    title: String,
    deepLink: String,
    subtitle: String,
    icon: String
) : QuickLinkItem(collectionMetadata, id, title, deepLink, subtitle, icon) {
    /**
     * Because the setter discards its argument, the inherited span() returns HORIZONTAL_HALF for
     * every instance.
     */
    override var layout: ItemSpan = ItemSpan.HORIZONTAL_HALF
        // stays horizontal half whatever is assigned
        set(value) {
            field = ItemSpan.HORIZONTAL_HALF
        }
    companion object {
        internal val QUICK_LINK_HORIZONTAL_TYPE_ID = Objects.hash("UIQuickLinkHorizontalItem")
    }

    override fun getItemType(): Int = QUICK_LINK_HORIZONTAL_TYPE_ID
    override fun getSize(): SpanSize = SpanSize.QUARTER
}
