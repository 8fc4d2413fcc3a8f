package app.lists

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.base.FeedAdapter
import app.databinding.RecyclerListBinding

/**
 * A list screen as MultiCaseCallback renders it (cases 11, 18, 27, 28: collection, favourites, series
 * and topic lists): a list ([binding]'s recycler, filled through [adapter]) under a toolbar
 * ([toolbarView]) that shows the view model's title. Each new state replaces the rows, keeping the
 * list's scroll position. SwitchingCallback renders the filter, search results and listing
 * screens (cases 5-7) the same way, with [stateView] shown while the view model's list loads.
 */
open class ListScreenFragment : Fragment() {
    lateinit var binding: RecyclerListBinding
    lateinit var viewModel: ListScreenViewModel
    lateinit var adapter: FeedAdapter
    /** Whether the shown list is the result of a search query. */
    var hasQuery = false
    var toolbarView: Toolbar? = null
    /** The view shown while the list loads, if the screen has one. */
    var stateView: View? = null

    /** Shows [title] on [toolbar]; no toolbar, nothing shown. */
    fun renderToolbar(title: String?, toolbar: Toolbar?) {
        toolbar?.title = title
    }

    /** Shows [stateView] while [loading], hides it once the list is there. */
    fun renderState(loading: Boolean, stateView: View?) {
        stateView?.isVisible = loading
    }
}
