/*
 * Shows one collection as a grid list under a toolbar that changes with scrolling, with the
 * toolbar and background coloured from a Measured theme. onViewCreated must run in order: it loads
 * collectionTheme, lays out the grid, creates the adapter and stores it in a field, colours the
 * views, and then calls updateToolbarStyle. Then it starts observing viewModel.items and passes
 * each new list to the adapter. updateToolbarStyle reads the scroll offset kept in the view model,
 * which keeps the toolbar's look across view recreation.
 */
package app.collection

import app.deeplink.DeepLinkType
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.l_2
import com.bumptech.glide.d_2
import com.daltetia.android.R
import workflow.MasterViewModelListenerFragment
import app.feed.adapter.CollectionAdapter
import app.databinding.RecyclerViewBinding
import display.DisplayInfo
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.theme2.Theme
import app.contract.Measured
import app.navigation.Navigator
import javax.inject.Inject

internal class CollectionFragment : MasterViewModelListenerFragment<DeepLinkType, CollectionViewModel, RecyclerViewBinding>() {

    override val screenName: String get() = "CollectionFragment"

    override fun layoutResId(theme: Theme): Int = R.layout.fragment_collection

    override val viewModelClass get() = CollectionViewModel::class.java

    /**
     * Read only in updateToolbarStyle: when true on a non-tablet, the navigation icon is white
     * while the toolbar is transparent.
     */
    private var useWhiteIconAtTop = true

    /**
     * Passed to the adapter as its click listener.
     */
    private val toolbarClickListener = ItemEventDispatcher(this, 0)

    @Inject
    internal lateinit var displayInfo: DisplayInfo

    /**
     * Stays null until onViewCreated, and while it is null, updateToolbarStyle changes nothing.
     */
    var collectionTheme: Measured? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast to the non-null Measured throws if the provider returns another type or null.
        collectionTheme = viewThemeProvider.getViewTheme(Measured::class.java, theme) as Measured

        with(binding.toolbar.toolbar) {
            // Only the top padding changes, so toolbar content sits below the status bar.
            setPadding(paddingLeft, getStatusBarHeight(), paddingRight, paddingBottom)
        }

        with(binding.recyclerView) {
            // The span count comes from displayInfo.columnCount, and GridSpanSizeLookup decides
            // how many columns each item covers.
            layoutManager = GridLayoutManager(context, displayInfo.columnCount).apply {
                spanSizeLookup = GridSpanSizeLookup(this@CollectionFragment, 0)
            }
            setHasFixedSize(true)
            // The adapter is also kept in the fragment's field, because the items observer below
            // reaches it there and would fail on the uninitialised lateinit otherwise.
            adapter = CollectionAdapter(logger, toolbarClickListener, theme, viewThemeProvider, displayInfo)
                .also { this@CollectionFragment.adapter = it }
        }

        collectionTheme?.let { cTheme ->
            binding.toolbar.toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), cTheme.offset))
            binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), cTheme.minimum))
            binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), cTheme.minimum))
        }

        with(binding) {
            // A null listener makes the back click do nothing.
            toolbar.toolbar.setNavigationOnClickListener { (viewModel.masterCommListener as Navigator?)?.navigateBack() }
            toolbar.toolbar.title = ""
            toolbar.toolbar.setNavigationIcon(R.drawable.ic_back_white)
            // Applies the style for the scroll offset already held by the view model instead of
            // assuming the top.
            updateToolbarStyle(viewModel.scrollY, collectionTheme)
            recyclerView.addOnScrollListener(l_2(this@CollectionFragment, 2))
            ViewCompat.setNestedScrollingEnabled(recyclerView, false)
            d_2.N(recyclerView)
        }

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner, Observer { uiItems ->
            adapter.updateItems(uiItems)
        })
    }

    fun getDisplayInfo(): DisplayInfo = displayInfo

    // Once scrolled past the status bar the toolbar shows the title on the themed background;
    // above that it stays transparent without a title.
    fun updateToolbarStyle(scrollY: Int, collectionTheme: Measured?) {
        // Example with a status bar height of 24: scrollY 30 shows the title on the themed
        // background with the step colour, while scrollY 24 (not strictly greater) keeps the
        // toolbar transparent and untitled.
        if (collectionTheme != null) {
            val iconColor: Int
            if (scrollY > getStatusBarHeight()) {
                binding.toolbar.toolbar.title = viewModel.title
                binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), collectionTheme.minimum))
                iconColor = collectionTheme.step
            } else {
                binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorTransparent))
                binding.toolbar.toolbar.title = ""
                iconColor = if (useWhiteIconAtTop && !displayInfo.isTablet()) {
                    R.color.colorWhite
                } else {
                    collectionTheme.step
                }
            }
            // SRC_ATOP tints the whole icon with the chosen colour, and nothing happens if there
            // is no navigation icon.
            binding.toolbar.toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(requireContext(), iconColor), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Set in onViewCreated; any access before that throws.
     */
    internal lateinit var adapter: CollectionAdapter
}
