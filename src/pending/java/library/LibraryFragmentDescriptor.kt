package library

import app.feed3.BaseFeedFragment

/**
 * Binds the "LibraryFragment" screen to LibraryFragmentImpl, without back navigation.
 */
class LibraryFragmentDescriptor : BaseFeedFragment<Navigator, LibraryFragmentImpl>() {
    companion object {
        const val DEFAULT_VERSION = 0
    }

    override fun getViewModelClass(): Class<LibraryFragmentImpl> = LibraryFragmentImpl::class.java
    override fun getScreenName() = "LibraryFragment"

    override fun hasBackNavigation() = false
}
