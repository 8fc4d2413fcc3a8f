/*
 * Binds the library screen to LibraryViewModel through the shared feed fragment base; it has no
 * back navigation.
 */
package app.library2

import app.feed3.BaseFeedFragment

class LibraryFragment : BaseFeedFragment<PrimaryPort, LibraryViewModel>() {

    override val screenName = "LibraryFragment"
    override val viewModelClass: Class<LibraryViewModel> = LibraryViewModel::class.java

    override fun hasBackNavigation() = false

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
