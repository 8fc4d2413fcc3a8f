package app.favorites

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base.FeedAdapter
import app.databinding.RecyclerListBinding

/**
 * The favourites screen: a list ([binding]'s recycler, filled through [adapter]) under a toolbar
 * ([toolbarView]) that shows the view model's title. MultiCaseCallback case 18 renders each new
 * state into it, keeping the list's scroll position.
 */
class FavoritesFragment : Fragment() {
    lateinit var binding: RecyclerListBinding
    lateinit var viewModel: FavoritesViewModel
    lateinit var adapter: FeedAdapter
    var toolbarView: Toolbar? = null

    /** Shows [title] on [toolbar]; no toolbar, nothing shown. */
    fun renderToolbar(title: String?, toolbar: Toolbar?) {
        toolbar?.title = title
    }
}
