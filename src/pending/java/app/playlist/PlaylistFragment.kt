package app.playlist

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
import app.navigation.Navigator
import app.theme2.Theme
import display.DisplayInfo
import app.ops.TensorOps.Companion.getStatusBarHeight
import workflow.MasterViewModelListenerFragment

class PlaylistFragment : MasterViewModelListenerFragment<Navigator, PlaylistViewModel, RecyclerListBinding>() {
    lateinit var displayInfo: DisplayInfo
    private var measured: Measured? = null
    private val itemEventDispatcher = ItemEventDispatcher(this, 1)
    private lateinit var adapter: CollectionAdapter

    override val viewModelClass: Class<PlaylistViewModel>
        get() = PlaylistViewModel::class.java

    override val screenName: String
        get() = "PlaylistFragment"

    @LayoutRes
    override fun layoutResId(theme: Theme) = R.layout.fragment_playlist
    /**
     * When true, phones show a white back icon while the toolbar is transparent. Tablets always
     * use navigationIconColor.
     */
    var zeroFlag = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        measured = viewThemeProvider.getViewTheme(Measured::class.java, getTheme())
        // Adds the status bar height as top padding, so the toolbar's content sits below the
        // status bar while the other paddings stay unchanged.
        getBinding().adapterBinding.toolbar.setPadding(getBinding().adapterBinding.toolbar.paddingLeft, getStatusBarHeight(), getBinding().adapterBinding.toolbar.paddingRight, getBinding().adapterBinding.toolbar.paddingBottom)
        val layoutManager = GridLayoutManager(getBinding().recyclerView.context, displayInfo.columnCount).apply {
            // The grid takes its column count from displayInfo, and GridSpanSizeLookup decides how
            // many columns each row spans.
            spanSizeLookup = GridSpanSizeLookup(this@PlaylistFragment, 4)
        }
        getBinding().recyclerView.run {
            this.layoutManager = layoutManager
        }
        adapter = CollectionAdapter(logger, itemEventDispatcher, getTheme(), viewThemeProvider, displayInfo)
        getBinding().recyclerView.adapter = adapter
        // With no Measured theme, the toolbar and root keep their layout colours, and the scroll
        // listener changes nothing.
        measured?.let {
            getBinding().adapterBinding.toolbar.setTitleTextColor(getColor(requireContext(), it.offset))
            getBinding().adapterBinding.toolbar.setBackgroundColor(getColor(requireContext(), it.minimum))
            getBinding().root.setBackgroundColor(getColor(requireContext(), it.minimum))
        }
        getBinding().adapterBinding.toolbar.setNavigationOnClickListener { _ -> (navigator as? Navigator)?.navigateBack() }
        getBinding().adapterBinding.toolbar.title = ""
        getBinding().adapterBinding.toolbar.setNavigationIcon(R.drawable.ic_back_white)
        getBinding().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running sum of dy since this listener was attached, used as the distance scrolled
            // from the top.
            private var totalScrollRange = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalScrollRange += dy
                // Reads the measured field on each call, so it uses whatever value onViewCreated
                // set.
                applyToolbarColors(this@PlaylistFragment, totalScrollRange, measured)
            }
        })
        ViewCompat.setNestedScrollingEnabled(getBinding().recyclerView, false)
        com.bumptech.glide.d_2.N(getBinding().recyclerView)
        // Each emitted header replaces the adapter's list with that header's items.
        getViewModel().bundleLiveData.observe(this) { adapter.submitList(it.items) }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Scrolling past the status bar height turns the toolbar opaque and shows the title. At or
         * above it, the toolbar is transparent with no title. For example, with a 63 px status
         * bar, 64 px of scroll makes it opaque and 63 px does not.
         */
        private fun applyToolbarColors(fragment: PlaylistFragment, totalScrollRange: Int, measured: Measured?) {
            measured?.run {
                val iconColor: Int
                if (totalScrollRange > fragment.getStatusBarHeight()) {
                    fragment.getBinding().adapterBinding.toolbar.title = fragment.getViewModel().bundle?.title
                    fragment.getBinding().adapterBinding.toolbar.setBackgroundColor(getColor(fragment.requireContext(), minimum))
                    iconColor = navigationIconColor
                } else {
                    fragment.getBinding().adapterBinding.toolbar.setBackgroundColor(getColor(fragment.requireContext(), R.color.colorTransparent))
                    fragment.getBinding().adapterBinding.toolbar.title = ""
                    // White icon over the transparent toolbar at the top of the list
                    iconColor = if (fragment.zeroFlag && !fragment.displayInfo.isTablet()) R.color.colorWhite else navigationIconColor
                }
                // The icon may be absent. SRC_ATOP recolours the icon's pixels and keeps its
                // transparent areas.
                fragment.getBinding().adapterBinding.toolbar.navigationIcon?.setColorFilter(PorterDuffColorFilter(getColor(fragment.requireContext(), iconColor), PorterDuff.Mode.SRC_ATOP))
            }
        }
    }
}
