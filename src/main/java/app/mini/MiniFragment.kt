/*
 * Feed screen with no back navigation. MiniFragmentPresenter supplies its data and paging, and the
 * base feed fragment does the rest of the work.
 */
package app.mini

import app.feed3.BaseFeedFragment
import app.navigation.Navigator

class MiniFragment : BaseFeedFragment<Navigator, MiniFragmentPresenter>() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override val screenName: String get() = "MiniFragment"

    override val viewModelClass: Class<MiniFragmentPresenter> get() =
        MiniFragmentPresenter::class.java

    override fun hasBackNavigation() = false
}
