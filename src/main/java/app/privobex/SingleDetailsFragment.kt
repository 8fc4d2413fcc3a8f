/*
 * Shows one single's details as a full screen: a transparent toolbar over a scrolling list.
 * onStart asks the view model to load the single each time the screen starts. onViewCreated builds
 * the list adapter, colours the toolbar and divider from the Measured theme, hooks up the
 * navigation and scroll dispatchers, and observes the items stream. displayInfo must be assigned
 * before onViewCreated runs, because the adapter is built from it and reading the lateinit field
 * unset throws.
 */
package app.privobex

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltetia.android.R
import workflow.MasterViewModelListenerFragment
import app.contract.Measured
import app.home.MainViewModel as DetailViewModelContract
import app.feed.adapter.CollectionAdapter
import app.base.FunctionObserver
import app.events3.ObserverCallback
import app.sleep.questionnaire.DispatchingClickListener
import app.scrolling.DispatchingScrollListener
import app.databinding.ScrollableContentBinding
import app.theme2.Theme
import display.DisplayInfo
import app.ops.TensorOps.Companion.getStatusBarHeight as toolbarBasePadding

class SingleDetailsFragment : MasterViewModelListenerFragment<DetailViewModelContract, SingleDetailsViewModel, ScrollableContentBinding>() {

    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_single_details
    }

    private val adapterListener: DetailsEventRouter = DetailsEventRouter(this, 2)
    lateinit var adapter: CollectionAdapter
    lateinit var displayInfo: DisplayInfo

    override val viewModelClass get() = SingleDetailsViewModel::class.java

    override val screenName get() = "PrivoBexFragment"

    /**
     * Calls loadSingle on every start, so each return to this screen sends a new request, and the
     * view model flags the earlier one. The load is started before super.onStart runs.
     */
    override fun onStart() {
        viewModel.apply {
            logger.log(TAG, "onViewVisibleToUser - isNewCreation: ${this@SingleDetailsFragment.isNewCreation}; ")
            loadSingle(singleId)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        adapter = CollectionAdapter(logger, adapterListener, displayInfo, getTheme(), viewThemeProvider)
        binding.listRecyclerView.apply {
            adapter = this@SingleDetailsFragment.adapter
        }
        binding.headerToolbar.apply {
            // Only the top padding is replaced, using the value from toolbarBasePadding. The left,
            // right and bottom padding keep their current values.
            root.setPadding(root.paddingLeft, toolbarBasePadding(this@SingleDetailsFragment), root.paddingRight, root.paddingBottom)
        }
        val themeWrapper = viewThemeProvider.getViewTheme(Measured::class.java, getTheme()) as Measured
        // minimum colours the title and maximum colours the header. The header colour is later
        // replaced by transparent, so maximum stays visible only on the divider; the theme is also
        // passed to the scroll listener.
        binding.headerToolbar.toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), themeWrapper.minimum))
        binding.headerToolbar.root.setBackgroundColor(ContextCompat.getColor(requireContext(), themeWrapper.maximum))
        binding.apply {
            topDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), themeWrapper.maximum))
        }
        binding.headerToolbar.toolbar.setNavigationOnClickListener(DispatchingClickListener(this@SingleDetailsFragment, 9))
        binding.headerToolbar.toolbar.title = ""
        binding.headerToolbar.toolbar.setNavigationIcon(R.drawable.ic_back_white)
        binding.headerToolbar.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorTransparent))
        binding.scrollView.apply {
            setOnScrollChangeListener(DispatchingScrollListener(28, this@SingleDetailsFragment, themeWrapper))
        }
        ViewCompat.setNestedScrollingEnabled(binding.listRecyclerView, false)

        // Because the observer is bound to viewLifecycleOwner, it is removed when the view is
        // destroyed, and a recreated view registers a fresh one.
        viewModel.itemsStateLive.observe(viewLifecycleOwner, FunctionObserver(ObserverCallback(this@SingleDetailsFragment, 6), 7))
    }

    companion object {
        const val TAG = "PrivoBexFragment"
        const val DEFAULT_TYPE = 0
    }
}
