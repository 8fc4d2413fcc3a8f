package app.navigation

import app.home.MainViewModel
import com.daltetia.android.domain.usecase.common.CollectionMetadata

/**
 * Takes the user from a list to the course [id]: the course opens on this host as from its own
 * tab, from the collection [metadata] of the page [screenName]/[screenId].
 */
fun MainViewModel.setBottomNavigationTab(
    id: String,
    title: String,
    type: String,
    metadata: CollectionMetadata,
    screenName: String,
    screenId: String,
) = CourseNavigation.openCourse(this, id, title, type, metadata, screenName, screenId)
