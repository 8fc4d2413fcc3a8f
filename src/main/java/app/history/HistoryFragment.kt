/*
 * Shows the user's history as a grid of feed items and restyles the toolbar as the list scrolls.
 * onViewCreated builds the grid, creates the CollectionAdapter with a HistoryItemHandler, and
 * observes the view model's `state` so each emitted list replaces the adapter's items. The scroll
 * offset lives in `viewModel.pageIndex`, and updateToolbarColors reads it both on setup and on
 * every scroll. The toolbar theming reads `streakState`, so it only runs when the view theme
 * provider returns a Measured.
 */
package app.history

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import workflow.MasterViewModelListenerFragment as BaseHistoryFragment
import app.navigation.Navigator as ForYouCarouselListener
import app.feed.adapter.CollectionAdapter
import app.contract.Measured
import app.databinding.RecyclerBaseBinding
import display.DisplayInfo
import app.feed.FeedItem
import app.theme2.Theme
import ui.display.DeviceScreen
import app.ops.TensorOps.Companion.getStatusBarHeight
import com.bumptech.glide.d_2
import com.daltetia.android.R
import javax.inject.Inject

class HistoryFragment:
    BaseHistoryFragment<ForYouCarouselListener, HistoryViewModel, RecyclerBaseBinding>() {

    /**
     * Created with this fragment so clicks and timeline selections can reach `viewModel`,
     * `binding` and `logger` through it.
     */
    private val itemHandler = HistoryItemHandler(this)

    companion object {
        const val UNSET_INDEX = 0
    }

    /**
     * Must be a DeviceScreen at runtime, because onViewCreated casts it to read the grid's column
     * count.
     */
    @Inject
    lateinit var displayInfo: DisplayInfo
    /**
     * Assigned in onViewCreated; the span lookup and showItems read it, so neither may run before
     * that assignment.
     */
    lateinit var adapter : CollectionAdapter
    /**
     * Null when no Measured theme is found, and then every toolbar colour step is skipped.
     */
    private var streakState: Measured? = null

    /**
     * Returns the same layout whatever the theme.
     */
    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_streak
    }

    override val viewModelClass: Class<HistoryViewModel>
        get() = HistoryViewModel::class.java

    override val screenName: String
        get() = "HistoryFragment"

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        // Fetched before anything below, since the colour steps and the scroll listener all take
        // it.
        streakState = viewThemeProvider.getViewTheme(Measured::class.java, theme) as Measured?
        binding.includedFooter.toolbar.setPadding(
            binding.includedFooter.toolbar.paddingLeft,
            getStatusBarHeight(),
            binding.includedFooter.toolbar.paddingRight,
            binding.includedFooter.toolbar.paddingBottom
        )
        with(binding.recyclerView){
            // The span lookup reads `adapter` only when the grid lays out, so the assignment a few
            // lines below must happen before the first layout.
            val layoutManager = GridLayoutManager(context, (displayInfo as DeviceScreen).columnCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        this@HistoryFragment.adapter.getItemSpan(position, spanCount)
                }
            }
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
        }
        adapter = CollectionAdapter(logger, itemHandler, theme, viewThemeProvider, displayInfo)
        binding.recyclerView.setAdapter(adapter)
        // Title and background colours come from the theme's colour resources; the root background
        // uses the same colour as the toolbar.
        streakState?.let{
            binding.includedFooter.toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), it.getOffset()))
            binding.includedFooter.toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), it.getMinimum()))
            with(binding) {
                root.setBackgroundColor(ContextCompat.getColor(requireContext(), it.getMinimum()))
            }
        }
        binding.includedFooter.toolbar.setNavigationOnClickListener{ requireActivity().onBackPressed() }
        binding.includedFooter.toolbar.setTitle("")
        binding.includedFooter.toolbar.setNavigationIcon(R.drawable.ic_back_white)
        // Restores the toolbar look from the offset kept in the view model, so a recreated view
        // matches the old scroll position.
        updateToolbarColors(viewModel.pageIndex, streakState)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // track the scrolled distance so the toolbar can switch its look
                viewModel.pageIndex += dy
                updateToolbarColors(viewModel.pageIndex, streakState)
            }
        })
        // Nested scrolling is off, so every scroll reaches this listener through onScrolled.
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)
        d_2.N(binding.recyclerView)
        // Tied to the view lifecycle, so no updates arrive after the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { showItems(it) }
    }

    // shows the title and theme background once the list is scrolled past the status bar
    fun updateToolbarColors(offset: Int, streakState: Measured?) {
        // Example with a status bar of 72 px: an offset of 100 shows the title and the themed
        // background, and scrolling back to 50 makes the toolbar transparent and clears the title.
        streakState?.let {
            val iconColorRes =
                if (offset > getStatusBarHeight()) {
                    binding.includedFooter.toolbar.setTitle(getString(R.string.your_progress))
                    binding.includedFooter.toolbar.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), it.getMinimum()
                        )
                    )
                    it.getStep()
                } else {
                    binding.includedFooter.toolbar.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.colorTransparent
                        )
                    )
                    binding.includedFooter.toolbar.setTitle("")
                    it.getStep()
                }
            // SRC_ATOP recolours only the icon's opaque pixels, so the back arrow keeps its shape.
            binding.includedFooter.toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(requireContext(), iconColorRes),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    private fun showItems(items: List<FeedItem>) {
        adapter.updateItems(items)
    }
}
