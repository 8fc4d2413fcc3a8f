package app.moments

import app.feed.FeedItem
import app.model3.Playback
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import java.util.Objects

/**
 * A moment in a collection; a click opens the moment's details, offering the plan in its
 * [playback] when the moment is locked.
 */
class MomentItem(
    private val id: String,
    val title: String,
    val collectionMetadata: CollectionMetadata,
    val isLocked: Boolean,
    val playback: Playback?,
) : FeedItem() {

    override fun getId(): String = id

    override fun getItemType(): Int = TYPE_ID

    companion object {
        val TYPE_ID = Objects.hash("UIMomentItem")
    }
}
