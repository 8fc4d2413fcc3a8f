/*
 * Declares the courses feed screen as a BaseFeedFragment backed by CoursesViewModel, reporting the
 * name "CoursesFragment" and offering no back navigation.
 */
package app.courses

import app.feed3.BaseFeedFragment
import app.navigation.Navigator

class CoursesScreen : BaseFeedFragment<Navigator, CoursesViewModel>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override val viewModelClass: Class<CoursesViewModel> = CoursesViewModel::class.java

    override val screenName: String = "CoursesFragment"

    override fun hasBackNavigation(): Boolean = false

}
