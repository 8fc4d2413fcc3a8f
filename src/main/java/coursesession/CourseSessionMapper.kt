/*
 * Turns a domain course session into the UI CourseSession, with a toolbar title formatted from the
 * session order and a list of activity items. Each text activity becomes a TextListItem. Each
 * single activity becomes a PlaybackItem built through singleToPlayback. Both kinds are tagged
 * with ActivityMetadata that shares one CourseSessionInfo and the optional teacher collection. The
 * list is cut off after its first PlaybackItem.
 */
package coursesession

import app.activity.ActivityMetadata
import app.course.CourseSessionInfo
import app.imageload.singleToPlayback
import app.mapper.BaseMapper
import content.ContentSource
import app.state.EmptyUiState
import app.wrap.StringResources
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCCourseSession
import com.daltetia.android.domain.usecase.common.MCSingleActivity
import com.daltetia.android.domain.usecase.common.MCTextActivity
import media.queue.CourseSession
import media.queue.MediaItem
import media.queue.PlaybackItem
import media.queue.TextListItem

internal class CourseSessionMapper(
    stringResources: StringResources,
    private val teacherInfo: CourseTeachers?
) : BaseMapper<MCCourseSession, CourseSession>(stringResources) {

    override fun map(domainModel: MCCourseSession): CourseSession {
        val courseSessionInfo = CourseSessionInfo(domainModel.id, domainModel.order, domainModel.title)
        return CourseSession(
            background = domainModel.coverImageSmall.url,
            upgradeTo = domainModel.userData.upgradeTo,
            locked = domainModel.userData.locked,
            toolbarTitle = stringResources.getFormattedString(
                listOf(domainModel.order.toString()).toTypedArray(),
                R.string.course_session_toolbar_stub
            ),
            activities = ArrayList<MediaItem>().apply {
                // Walks the activities in their domain order. Example: activities text, text,
                // single, text give three items, since the loop stops at the single.
                for (indexed in domainModel.activities.withIndex()) {
                    val ac = indexed.value
                    val text = ac is MCTextActivity

                    // teacherInfo may be null: text items then get no avatars or teacher, and
                    // playback falls back to ContentSource.COURSE and a default
                    // CollectionMetadata.
                    val collectionInfo = teacherInfo

                    // Teacher avatars go only on a text item at index 0, so a session that opens
                    // with a single activity shows none. An activity of neither handled type
                    // yields null and is skipped below without ending the loop.
                    val item: MediaItem? = if (text) {
                        (ac as? MCTextActivity)?.let { textActivity ->
                            TextListItem(
                                position = ac.order,
                                items = if (indexed.index == 0) collectionInfo?.teacherAvatars else null,
                                text = textActivity.text,
                                metadata = ActivityMetadata(
                                    ac.id,
                                    textActivity.text,
                                    "TEXT",
                                    ac.order.toString(),
                                    collectionInfo?.teacher,
                                    courseSessionInfo
                                )
                            )
                        }
                    } else {
                        (ac as? MCSingleActivity)?.let { singleActivity ->
                            val playback = singleToPlayback(
                                single = singleActivity.single,
                                source = collectionInfo?.teacher?.singleSource ?: ContentSource.COURSE,
                                metadata = collectionInfo?.teacher?.collectionMetadata ?: CollectionMetadata()
                            )
                            PlaybackItem(
                                playback = playback,
                                position = singleActivity.order,
                                metadata = ActivityMetadata(
                                    ac.id,
                                    singleActivity.single.title,
                                    "SINGLE",
                                    ac.order.toString(),
                                    collectionInfo?.teacher,
                                    courseSessionInfo
                                )
                            )
                        }
                    }
                    // Skipped activities do not trigger the stop; only an added PlaybackItem ends
                    // the list, so a session with no single activity keeps every text item.
                    if (item == null) continue
                    add(item)
                    // the list ends with the first playable item
                    if (item is PlaybackItem) break
                }
            },
            title = domainModel.title
        )
    }

    /**
     * The empty state is a plain EmptyUiState with no session-specific content.
     */
    override fun emptyState() = EmptyUiState()
}
