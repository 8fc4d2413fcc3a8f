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
