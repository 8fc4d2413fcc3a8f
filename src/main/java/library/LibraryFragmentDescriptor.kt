/*
 * Binds the library feed screen to LibraryFragmentImpl as its view model, under the screen name
 * LibraryFragment, with back navigation turned off.
 */
package library

import app.feed3.BaseFeedFragment
import app.navigation.Navigator

class LibraryFragmentDescriptor : BaseFeedFragment<Navigator, LibraryFragmentImpl>() {
    companion object {
        const val DEFAULT_VERSION = 0
    }

    override val viewModelClass: Class<LibraryFragmentImpl> = LibraryFragmentImpl::class.java
    override val screenName = "LibraryFragment"

    override fun hasBackNavigation() = false
}
