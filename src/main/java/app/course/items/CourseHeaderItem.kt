/*
 * Holds the mutable display fields of a course's header row in a feed, under a fixed id and a view
 * type hashed from a constant string.
 */
package app.course.items

import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import java.util.Objects
import st.FeedItem

class CourseHeaderItem(@JvmField val id: String) : FeedItem() {
    override fun getItemType(): Int = TYPE_ID

    override fun getId(): String = id

    var teacherImage: String = ""
    var avatars: List<Any> = emptyList()

    var teacher: String = ""
    var title: String = ""
    var description: String = ""

    var sessions: String = ""
    var progress = 0

    var buttonText: String = ""

    var favourite = false
    @set:JvmName("setIsFavourite")
    var isFavourite by this::favourite
    var upgradeTo: MCUpgradeTo? = null

    /**
     * Each header owns a CollectionMetadata created here that is never reassigned.
     */
    val collectionMetadata: CollectionMetadata = CollectionMetadata()

    companion object {
        // Objects.hash of one string is 31 plus its specified hashCode, so the value is the same
        // on every run.
        val TYPE_ID = Objects.hash("UICourseHeaderItem")
    }
}
