package app.courses

import app.feed3.BaseFeedFragment

class CoursesScreen : BaseFeedFragment<Navigator, CoursesViewModel>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun getViewModelClass(): Class<CoursesViewModel> {
        return CoursesViewModel::class.java
    }

    override fun getScreenName(): String = "CoursesFragment"

    /**
     * Returns false, so this screen shows no back navigation of its own.
     */
    override fun hasBackNavigation(): Boolean = false

}
