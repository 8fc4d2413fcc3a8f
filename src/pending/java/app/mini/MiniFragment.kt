package app.mini

import app.feed3.BaseFeedFragment

/**
 * Feed screen backed by MiniFragmentPresenter that offers no back navigation.
 */
class MiniFragment : BaseFeedFragment<Navigator, MiniFragmentPresenter>() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun getScreenName() = "MiniFragment"

    override fun getViewModelClass(): Class<MiniFragmentPresenter> =
        MiniFragmentPresenter::class.java

    override fun hasBackNavigation() = false
}
