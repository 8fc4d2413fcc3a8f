package app.items2

import app.feed.FeedItem
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import java.util.Objects

/**
 * A teacher's card in a collection. A click opens its [deeplink], or the teacher's feed ([feedId])
 * when the card has none; [itemId] is the id the click is tracked with.
 */
class TeacherCardItem(
    val itemId: String,
    val title: String,
    val deeplink: String,
    val feedId: String,
    val collectionMetadata: CollectionMetadata,
) : FeedItem() {

    override fun getId(): String = itemId

    override fun getItemType(): Int = TYPE_ID

    companion object {
        val TYPE_ID = Objects.hash("UITeacherCardItem")
    }
}
