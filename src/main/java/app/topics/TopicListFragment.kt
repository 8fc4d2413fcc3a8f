package app.topics

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base.FeedAdapter
import app.databinding.RecyclerListBinding

/**
 * The topic list screen: a list ([binding]'s recycler, filled through [adapter]) under a toolbar
 * ([toolbarView]) that shows the view model's title. MultiCaseCallback case 28 renders each new
 * state into it, keeping the list's scroll position.
 */
class TopicListFragment : Fragment() {
    lateinit var binding: RecyclerListBinding
    lateinit var viewModel: TopicListViewModel
    lateinit var adapter: FeedAdapter
    /** Whether the shown list is the result of a search query. */
    var hasQuery = false
    var toolbarView: Toolbar? = null

    /** Shows [title] on [toolbar]; no toolbar, nothing shown. */
    fun renderToolbar(title: String?, toolbar: Toolbar?) {
        toolbar?.title = title
    }
}
