package app.lists

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base.FeedAdapter
import app.databinding.RecyclerListBinding

/**
 * A list screen as MultiCaseCallback renders it (cases 11, 18, 27, 28: collection, favourites, series
 * and topic lists): a list ([binding]'s recycler, filled through [adapter]) under a toolbar
 * ([toolbarView]) that shows the view model's title. Each new state replaces the rows, keeping the
 * list's scroll position.
 */
open class ListScreenFragment : Fragment() {
    lateinit var binding: RecyclerListBinding
    lateinit var viewModel: ListScreenViewModel
    lateinit var adapter: FeedAdapter
    /** Whether the shown list is the result of a search query. */
    var hasQuery = false
    var toolbarView: Toolbar? = null

    /** Shows [title] on [toolbar]; no toolbar, nothing shown. */
    fun renderToolbar(title: String?, toolbar: Toolbar?) {
        toolbar?.title = title
    }
}
