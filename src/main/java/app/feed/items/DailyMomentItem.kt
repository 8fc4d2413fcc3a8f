package app.feed.items

import app.model3.Playback
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import java.util.Objects
import app.feed.FeedItem

open class DailyMomentItem<T>(
    private val id: String,
    val image: String,
    val title: String,
    val authorDuration: String,
    var isHighlighted: Boolean,
    var isLocked: Boolean,
    val momentType: Playback?,
    private val isPremium: Boolean,
    val collectionMetadata: CollectionMetadata,
    val header: String,
) : FeedItem() {

    override fun getId(): String = id

    override fun getItemType(): Int = TYPE_ID

    var startIndex: Int? = null
    var selectedPosition: Int? = null
    var isExpanded: Boolean = false

    companion object {
        /**
         * Hashing a fixed string gives every instance the same item type; another type whose
         * string hashes to the same Int could not be told apart.
         */
        val TYPE_ID: Int = Objects.hash("UIDailyMomentItem")
    }
}
