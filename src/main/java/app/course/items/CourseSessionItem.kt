package app.course.items

import app.activity.ContentCollection
import app.enums.PlaybackServiceHelper
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import java.util.Objects
import app.feed.FeedItem

class CourseSessionItem(
    @JvmField val id: String,
    val session: String,
    val title: String,
    var state: SessionState,
    val duration: String?,
    val courseMetadata: ContentCollection,

    val teacherAvatars: List<Any?>,
    val upgradeTo: MCUpgradeTo?,
) : FeedItem() {
    override fun getId(): String = id

    override fun getViewType(): Int = TYPE_ID

    companion object {
        /**
         * Hash of a fixed name; it must differ from the other item type strings.
         */
        val TYPE_ID = Objects.hash("UICourseSessionItem")
        val SIZE = PlaybackServiceHelper(25, 0)
    }
}

/**
 * The form the course mapper builds it in; its fields match the constructor's by position: the
 * numbered heading is the session line, the session's title the title, and its description
 * stands where the duration does.
 */
fun CourseSessionItem(
    id: String, title: String, description: String, state: SessionState, imageUrl: String?, upgradeTo: MCUpgradeTo?,
    contentCollection: ContentCollection, avatars: List<Any?>,
) = CourseSessionItem(
    id = id, session = title, title = description, state = state, duration = imageUrl,
    courseMetadata = contentCollection, teacherAvatars = avatars, upgradeTo = upgradeTo
)

/** The form the bundle mapper builds it in: the numbered heading, the session's title and description. */
fun CourseSessionItem(
    id: String, title: String, processedTitle: String, state: SessionState, description: String,
    collection: ContentCollection, contributors: List<String>, upgradeTo: MCUpgradeTo?,
) = CourseSessionItem(
    id = id, session = title, title = processedTitle, state = state, duration = description,
    courseMetadata = collection, teacherAvatars = contributors, upgradeTo = upgradeTo
)
