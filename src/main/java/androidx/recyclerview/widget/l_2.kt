package androidx.recyclerview.widget

import app.collection.CollectionFragment
import app.feed3.BaseFeedFragment
import offline2.OfflineLibraryFragment

/**
 * The list scroll listener of the screens whose toolbar follows the list's scroll offset: [kind] 2
 * is a CollectionFragment (the offset is kept in its view model), 3 a BaseFeedFragment and 4 an
 * OfflineLibraryFragment. Each restyles its toolbar with the list's current vertical offset.
 * Kind 7 (the search screen) restyles nothing here.
 */
class l_2(private val owner: Any, private val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val offset = recyclerView.computeVerticalScrollOffset()
        when (kind) {
            2 -> {
                val fragment = owner as CollectionFragment
                fragment.viewModel.scrollY = offset
                fragment.updateToolbarStyle(offset, fragment.collectionTheme)
            }
            3 -> {
                val fragment = owner as BaseFeedFragment<*, *>
                BaseFeedFragment.updateToolbarStyle(fragment, offset, fragment.theme3)
            }
            4 -> {
                val fragment = owner as OfflineLibraryFragment
                OfflineLibraryFragment.updateToolbarColors(fragment, offset, fragment.library)
            }
        }
    }
}
