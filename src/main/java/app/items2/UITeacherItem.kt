/*
 * A half-width feed card for a teacher, with their name, image and a deep link. It also keeps the
 * feed id, and its view type is a hash of the class name.
 */
package app.items2

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import feed.FeedItem
import app.feed.SpanSize
import java.util.Objects

class UITeacherItem(
    val collectionMetadata: CollectionMetadata,
    @JvmField val id: String,
    val background: String,
    val name: String,
    val feedId: String,
    val deepLink: String
): FeedItem() {

    override fun getViewType(): Int = TYPE_ID

    override fun getId(): String = id

    /**
     * HALF lets two teacher cards share one row.
     */
    override fun getLevel(): SpanSize = SpanSize.HALF

    companion object {

        val TYPE_ID = Objects.hash("UITeacherItem")
    }
}
