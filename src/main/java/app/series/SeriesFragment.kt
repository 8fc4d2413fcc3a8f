/*
 * Shows a bundle as a grid list under a toolbar that changes as the list scrolls. onViewCreated
 * builds the grid, adapter and toolbar, then observes the view model's bundle; each emission fills
 * the adapter and re-themes the toolbar. applyToolbarTheme runs on every scroll and after each
 * bundle. It switches the toolbar between a transparent, untitled state at the top and an opaque,
 * titled one further down, and tints the back icon to match. All theming needs a Measured view
 * theme; without one the toolbar keeps its defaults.
 */
package app.series

import app.navigation.Navigator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collection.ItemEventDispatcher
import app.contract.Measured
import app.databinding.RecyclerListBinding
import app.feed.adapter.CollectionAdapter
import app.playlist2.PlaylistEntryItem
import app.theme2.Theme
import com.daltetia.android.R
import display.DisplayInfo
import app.ops.TensorOps.Companion.getStatusBarHeight
import ui.display.DeviceScreen
import workflow.MasterViewModelListenerFragment

class SeriesFragment : MasterViewModelListenerFragment<Navigator, SeriesViewModel, RecyclerListBinding>() {

    lateinit var adapter: CollectionAdapter
    lateinit var displayInfo: DisplayInfo
    var themeState: Measured? = null
    private var useLightIcons = true
    private val navigationListener = ItemEventDispatcher(this, 2)

    override fun layoutResId(theme: Theme) = R.layout.fragment_playlist

    override val screenName get() = "SeriesFragment"

    override val viewModelClass: Class<SeriesViewModel> get() = SeriesViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // as? yields null when the provider returns another type. In that case the colour block
        // below and applyToolbarTheme both do nothing.
        themeState = viewThemeProvider.getViewTheme(Measured::class.java, theme) as? Measured
        binding.adapterBinding.run {
            // Adds the status bar height to the top padding so the toolbar's content starts below
            // the status bar. Left, right and bottom padding stay as laid out.
            toolbar.setPadding(
                toolbar.paddingLeft,
                getStatusBarHeight(),
                toolbar.paddingRight,
                toolbar.paddingBottom
            )
        }
        binding.recyclerView.run {
            // Throws ClassCastException if displayInfo is not a DeviceScreen. The column count
            // sets how many entries share a row.
            val gridLayoutManager =
                GridLayoutManager(context, (displayInfo as DeviceScreen).columnCount)
            // Entry items take one column, all other items the whole row
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The lookup reads the adapter, which is only assigned a few lines below. This
                // works because spans are only asked for once items are laid out. With four
                // columns, four entries fill a row, while any other item spans all four.
                override fun getSpanSize(position: Int): Int =
                    if (this@SeriesFragment.adapter.getItemViewType(position) == PlaylistEntryItem.TYPE_ID) 1
                    else gridLayoutManager.spanCount
            }
            layoutManager = gridLayoutManager
            setHasFixedSize(true)
            this@SeriesFragment.adapter = CollectionAdapter(logger, navigationListener, theme, viewThemeProvider, displayInfo)
            binding.recyclerView.adapter = this@SeriesFragment.adapter
        }
        binding.adapterBinding.run {
            themeState?.let {
                toolbar.setTitleTextColor(
                    ContextCompat.getColor(requireContext(), it.getOffset())
                )
                toolbar.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), it.getMinimum())
                )
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), it.getMinimum())
                )
            }
            toolbar.setNavigationOnClickListener { (viewModel as? SeriesViewModel)?.onBackClick() }
            // The title starts empty and is only set by applyToolbarTheme once the list scrolls
            // past the status bar.
            toolbar.title = ""
            toolbar.setNavigationIcon(R.drawable.ic_back_white)
        }
        binding.run {
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Uses the total scroll offset rather than dy, so the toolbar state depends
                    // only on where the list is, not on the scroll direction.
                    applyToolbarTheme(this@SeriesFragment, recyclerView.computeVerticalScrollOffset(), themeState)
                }
            }
            recyclerView.addOnScrollListener(scrollListener)
            // With nested scrolling off, the list does not pass its scroll on to a parent.
            ViewCompat.setNestedScrollingEnabled(recyclerView, false)
            com.bumptech.glide.d_2.N(recyclerView)
        }
        // A bundle that arrives fills the list and re-themes the toolbar, so the title reflects the
        // header for the current scroll position.
        viewModel.bundle.observe(viewLifecycleOwner, Observer {
            adapter.submitItems(it.items)
            applyToolbarTheme(this, binding.recyclerView.computeVerticalScrollOffset(), themeState)
        })
    }

    /**
     * Chooses the toolbar state by comparing the scroll offset with the status bar height. With a
     * 24 px status bar, an offset of 30 shows the header title on the opaque minimum colour and
     * tints the icon with the step colour. An offset of 10, or exactly 24, clears the title and
     * makes the background transparent; the icon is then tinted white on phones and with the step
     * colour on tablets.
     */
    fun applyToolbarTheme(to: SeriesFragment, scrollY1: Int, state: Measured?) {
        if (state == null) return
        val statusBarHeight = to.getStatusBarHeight()
        val colorId =
            if (scrollY1 > statusBarHeight) {
                to.binding.adapterBinding.toolbar.run {
                    title = to.viewModel.header?.title
                    setBackgroundColor(ContextCompat.getColor(to.requireContext(), state.getMinimum()))
                }
                state.getStep()
            } else {
                to.binding.adapterBinding.toolbar.run {
                    setBackgroundColor(
                        ContextCompat.getColor(
                            to.requireContext(),
                            R.color.colorTransparent
                        )
                    )
                    title = ""
                }
                if (to.useLightIcons && !(to.displayInfo as DeviceScreen).isTablet()) R.color.colorWhite else state.getStep()
            }

        to.binding.adapterBinding.toolbar.run {
            // Without a navigation icon there is nothing to tint, so only the background and title
            // change.
            val icon =
                navigationIcon ?: return

            val color =
                ContextCompat.getColor(to.requireContext(), colorId)
            // SRC_ATOP paints the colour over the icon's opaque pixels only, so the icon keeps its
            // shape.
            val colorFilter =
                PorterDuffColorFilter(
                    color,
                    PorterDuff.Mode.SRC_ATOP
                )
            icon.colorFilter = colorFilter
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
