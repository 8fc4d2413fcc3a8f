/*
 * Fetches a course session by id, maps the result into a CourseSession with the teachers and
 * collection, and stores it on the view model. On success it publishes the session and records
 * start events; otherwise it reports the mapped error. The title, content-loaded flag and loading
 * state are updated on both paths.
 */
package app.api

import app.activity.ContentCollection
import coursesession.CourseTeachers
import ui.AnalyticsEvent
import media.queue.CourseSession
import state.ErrorState

internal class LoadCourseSessionCoroutine(
  private val viewModel: DetailView,
  private val courseId: String?,
  private val sessionParams: ContentCollection
) {
  suspend fun run() {
    val courseSessionApiTypeSuccessResult =
      viewModel.fetchCourseSession.execute(courseId.orEmpty())
    viewModel.logger.log(viewModel.TAG, "onNext: course session data fetched")
    val model =
      viewModel.mapperFactory.create(
        CourseTeachers(
          sessionParams,
          viewModel.teachers
        ),
        CourseSession::class.java
      )
    val courseSessionUiState =
      model.fromDomain(
        courseSessionApiTypeSuccessResult
      )
    val session = courseSessionUiState.data as CourseSession?
    viewModel.session = session
    if (session != null) {
      viewModel.courseSession.k(session)
      viewModel.trackEvent(AnalyticsEvent.COURSE_STARTED, viewModel.currentIndex)
      viewModel.trackEvent(AnalyticsEvent.COURSE_SESSION_STARTED, viewModel.currentIndex)
    } else {
      // If the mapped state carries no error, showError receives null.
      viewModel.listener?.showError(courseSessionUiState.error?.let { ErrorState(it.message) })
    }
    // Becomes an empty string when no session was loaded.
    viewModel.pageInfo.e = viewModel.session?.title.orEmpty()
    viewModel.setContentLoaded(true)
    viewModel.listener?.setLoading(false, null)
  }
}
