/*
 * Opens a course from a deep link. It fetches the course by id and maps the result to a
 * CourseItem. On success it reports the link as handled and builds a ContentCollection that is
 * collapsed, carries the course lock and has the course id. It wraps that collection with path
 * segment 1 and the title in a CourseSessionShareAction and adds it to the caller's queue, then
 * navigates with the whole queue. Any actions already in the queue therefore come before it. When
 * the mapped item is null, the link is reported as not handled, along with the mapping error
 * message.
 */
package app.deeplink

import app.course.items.CourseItem
import app.executor2.NavigationActions
import app.home.MainViewModel as HomeMasterViewModel
import app.activity.ContentCollection
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import coursesession.CacheEntry
import logging.Logger2 as AppLogger
import state.ErrorState
import usecase.UseCaseRunner
import java.util.Queue

internal suspend fun DeepLinkHandler.openMeditateDetail(
  courseId: String,
  request: NavState,
  queue: Queue<Any>,
) {
  val course = UseCaseRunner.execute(fetchCourse, courseId)
  (logger as AppLogger).log("MCDeepLinkHandler", "onNext: course data fetched")
  val result =
    mappers
      .mapper(null, CourseItem::class.java)
      .fromDomain(course)
  val courseItem = result.data

  if (courseItem != null) {
    (navigator as HomeMasterViewModel?)?.onDeepLinkHandled(true, request.source)
    val contentCollection =
      ContentCollection(
        metadata = CollectionMetadata(isExpanded = false),
        contentLock = courseItem.contentLock,
      ).also { it.id = courseId }
    val courseSessionFeat =
      CourseSessionShareAction(
        CacheEntry(request.segments?.getOrNull(1) ?: "", courseItem.title, contentCollection),
      )
    queue.add(courseSessionFeat)
    navigator?.let { NavigationActions.navigate(it, queue) }
    // This return skips the failure reports below, even when navigator is null and no navigation
    // happened.
    return
  }
  (navigator as HomeMasterViewModel?)?.onDeepLinkHandled(false, request.source)
  (navigator as HomeMasterViewModel?)?.onDeepLinkError(ErrorState(errorMsg = result.error?.errorMsg), request.source)
}
