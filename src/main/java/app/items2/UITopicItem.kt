/*
 * A feed card for a topic, with its colour, image, titles and deep link. The class is open:
 * UIOBTopicItem extends it and does not override getViewType, so it shares this TYPE_ID.
 * inlineTitle is accepted but not stored.
 */
package app.items2

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import feed.FeedItem
import java.util.Objects

open class UITopicItem(
    collectionMetadata: CollectionMetadata,
    @JvmField val id: String,
    val title: String,
    val color: String,
    val subTitle: String,
    val imageUrl: String,
    inlineTitle: String,
    val deepLink: String,
) : FeedItem() {

    override fun getViewType(): Int = TYPE_ID

    override fun getId(): String = id

    /**
     * collectionMetadata is a plain constructor parameter copied into this val.
     */
    val collectionMetadata: CollectionMetadata = collectionMetadata


    companion object {
        val TYPE_ID = Objects.hash("UITopicItem")
    }
}
