package sleep

import app.feed3.BaseFeedFragment

class SleepFragmentDescriptor : BaseFeedFragment<Navigator, SleepFragmentImpl>() {

    companion object {
        const val DEFAULT_VERSION = 0
    }

    /**
     * Binds the "SleepFragment" screen to SleepFragmentImpl, without back navigation.
     */
    override fun getViewModelClass(): Class<SleepFragmentImpl> = SleepFragmentImpl::class.java
    override fun getScreenName() = "SleepFragment"
    override fun hasBackNavigation() = false
}
