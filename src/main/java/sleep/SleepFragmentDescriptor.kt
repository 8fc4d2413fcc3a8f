/*
 * Binds the sleep feed screen to SleepFragmentImpl as its view model, under the name
 * SleepFragment, with back navigation turned off; both values come from getters.
 */
package sleep

import app.feed3.BaseFeedFragment
import app.navigation.Navigator

class SleepFragmentDescriptor : BaseFeedFragment<Navigator, SleepFragmentImpl>() {

    companion object {
        const val DEFAULT_VERSION = 0
    }

    override val viewModelClass: Class<SleepFragmentImpl> get() = SleepFragmentImpl::class.java
    override val screenName get() = "SleepFragment"
    override fun hasBackNavigation() = false
}
