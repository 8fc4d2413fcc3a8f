package app.navigation

import app.home.MainViewModel
import com.daltetia.android.domain.usecase.common.CollectionMetadata

/** Opens a course from a list that has no page version to pass on. */
object CourseNavigation {

    /**
     * Opens the course [id]'s details on [host], from the collection [metadata] of the page
     * [screenName]/[screenId].
     */
    fun openCourse(
        host: MainViewModel,
        id: String,
        title: String,
        type: String,
        metadata: CollectionMetadata,
        screenName: String,
        screenId: String,
    ) = host.openCourseDetails(id, title, type, metadata, screenName, screenId, null)
}
