/*
 * Shows a playlist as a grid under a toolbar. The toolbar is transparent at the top of the list
 * and turns opaque, with the playlist title, once the list is scrolled past the status bar height.
 * onViewCreated sizes the grid from displayInfo, attaches a CollectionAdapter and refills it each
 * time the view model's bundleLiveData emits a header. A scroll listener keeps a running total of
 * vertical deltas and passes it to applyToolbarColors. All colours come from the Measured view
 * theme; without one, toolbar and background colours are never set.
 */
package app.playlist

import app.navigation.Navigator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltetia.android.R
import app.databinding.RecyclerListBinding
import app.feed.adapter.CollectionAdapter
import app.collection.ItemEventDispatcher
import app.collection.GridSpanSizeLookup
import app.contract.Measured
import app.theme2.Theme
import display.DisplayInfo
import app.ops.TensorOps.Companion.getStatusBarHeight
import workflow.MasterViewModelListenerFragment

class PlaylistFragment : MasterViewModelListenerFragment<Navigator, PlaylistViewModel, RecyclerListBinding>() {
    /**
     * Must be assigned before onViewCreated runs; its column count sizes the grid and isTablet
     * decides the top-of-list icon colour.
     */
    lateinit var displayInfo: DisplayInfo
    /**
     * Null when the provider returns anything other than a Measured, which turns off all toolbar
     * and background colouring.
     */
    private var measured: Measured? = null
    private val itemEventDispatcher = ItemEventDispatcher(this, 1)
    lateinit var adapter: CollectionAdapter

    override val viewModelClass: Class<PlaylistViewModel>
        get() = PlaylistViewModel::class.java

    override val screenName: String
        get() = "PlaylistFragment"

    @LayoutRes
    override fun layoutResId(theme: Theme) = R.layout.fragment_playlist
    /**
     * When true, phones show a white back icon while the toolbar is transparent. Tablets always
     * use the theme's step colour.
     */
    var zeroFlag = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        measured = viewThemeProvider.getViewTheme(Measured::class.java, getTheme()) as? Measured
        binding.adapterBinding.toolbar.setPadding(binding.adapterBinding.toolbar.paddingLeft, getStatusBarHeight(), binding.adapterBinding.toolbar.paddingRight, binding.adapterBinding.toolbar.paddingBottom)
        val layoutManager = GridLayoutManager(binding.recyclerView.context, displayInfo.columnCount).apply {
            spanSizeLookup = GridSpanSizeLookup(this@PlaylistFragment, 4)
        }
        binding.recyclerView.run {
            this.layoutManager = layoutManager
        }
        adapter = CollectionAdapter(logger, itemEventDispatcher, getTheme(), viewThemeProvider, displayInfo)
        binding.recyclerView.adapter = adapter
        measured?.let {
            binding.adapterBinding.toolbar.setTitleTextColor(getColor(requireContext(), it.offset))
            binding.adapterBinding.toolbar.setBackgroundColor(getColor(requireContext(), it.minimum))
            binding.root.setBackgroundColor(getColor(requireContext(), it.minimum))
        }
        binding.adapterBinding.toolbar.setNavigationOnClickListener { _ -> (viewModel.masterCommListener as? Navigator)?.navigateBack() }
        binding.adapterBinding.toolbar.title = ""
        // No colour filter is applied to this icon until the first scroll callback runs
        // applyToolbarColors.
        binding.adapterBinding.toolbar.setNavigationIcon(R.drawable.ic_back_white)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Grows by each reported dy and is never reset, so it stands for the distance from the
            // top: scrolling down 120 px then up 50 px leaves 70.
            private var totalScrollRange = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalScrollRange += dy
                applyToolbarColors(this@PlaylistFragment, totalScrollRange, measured)
            }
        })
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)
        com.bumptech.glide.d_2.N(binding.recyclerView)
        // The observer is bound to the view lifecycle, so each new header replaces the adapter
        // items only while the view exists.
        viewModel.bundleLiveData.observe(viewLifecycleOwner) { adapter.updateItems(it.items) }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Opaque only when the total is strictly greater than the status bar height: with a 63 px
         * status bar, 64 shows the title and the step icon colour, while 63 keeps the transparent
         * state.
         */
        private fun applyToolbarColors(fragment: PlaylistFragment, totalScrollRange: Int, measured: Measured?) {
            measured?.run {
                val iconColor: Int
                if (totalScrollRange > fragment.getStatusBarHeight()) {
                    fragment.binding.adapterBinding.toolbar.title = fragment.viewModel.bundle?.title
                    fragment.binding.adapterBinding.toolbar.setBackgroundColor(getColor(fragment.requireContext(), minimum))
                    iconColor = step
                } else {
                    fragment.binding.adapterBinding.toolbar.setBackgroundColor(getColor(fragment.requireContext(), R.color.colorTransparent))
                    fragment.binding.adapterBinding.toolbar.title = ""
                    // White icon over the transparent toolbar at the top of the list
                    iconColor = if (fragment.zeroFlag && !fragment.displayInfo.isTablet()) R.color.colorWhite else step
                }
                // SRC_ATOP tints only the icon's drawn pixels; both branches pick a colour
                // resource id that getColor resolves here, and a missing icon is skipped.
                fragment.binding.adapterBinding.toolbar.navigationIcon?.setColorFilter(PorterDuffColorFilter(getColor(fragment.requireContext(), iconColor), PorterDuff.Mode.SRC_ATOP))
            }
        }
    }
}
