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

/**
 * The forms the challenge and dailies mappers build a daily moment in; their fields match the
 * constructor's by position: a played moment is highlighted, the favourite flag stands where the
 * premium flag does, and the description is the header line.
 */
fun DailyMomentItem(
    id: String, imageUrl: String, title: String, label: String, isComplete: Boolean, isLocked: Boolean,
    playback: Playback?, isFavorite: Boolean, metadata: CollectionMetadata, description: String,
): DailyMomentItem<Any> = DailyMomentItem<Any>(id, imageUrl, title, label, isComplete, isLocked, playback, isFavorite, metadata, description)

@JvmName("dailyMomentOfDaily")
fun DailyMomentItem(
    id: String, coverImage: String, title: String, category: String, duration: Boolean, isPremium: Boolean,
    playbackData: Playback?, isPlaying: Boolean, originSource: CollectionMetadata?, type: String,
): DailyMomentItem<Any> = DailyMomentItem<Any>(
    id, coverImage, title, category, duration, isPremium, playbackData, isPlaying, originSource ?: CollectionMetadata(), type
)
