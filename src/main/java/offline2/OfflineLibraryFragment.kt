/*
 * Shows the offline feed as a grid, with a toolbar that changes with scrolling. On view creation
 * the fragment looks up an optional Measured theme, observes the view model's pageLiveData and
 * builds the grid and its CollectionAdapter. It then colours the toolbar from the theme and sets
 * the back icon and an empty title. updateToolbarColors switches the toolbar between a
 * transparent, untitled state and a solid, titled one, using the status bar height as the
 * threshold. It reads selectedFeed from OfflineLibraryViewModel, so the title appears only once a
 * load has stored a feed.
 */
package offline2

import app.navigation.Navigator
import actions.StateCallback
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.l_2
import app.base.FunctionObserver
import app.collection.GridSpanSizeLookup
import androidx.core.content.ContextCompat as ContextColors
import com.daltetia.android.R
import app.contract.Measured
import app.databinding.ToolbarRecyclerBinding
import ui.display.DeviceScreen
import display.DisplayInfo
import app.feed.adapter.CollectionAdapter
import app.feed3.ItemEventRouter
import app.player.listeners.DispatchClickListener
import app.ops.TensorOps
import app.theme2.Theme
import androidx.core.view.ViewCompat as ViewSupport
import workflow.MasterViewModelListenerFragment

class OfflineLibraryFragment : MasterViewModelListenerFragment<Navigator, OfflineLibraryViewModel, ToolbarRecyclerBinding>() {

    /**
     * Created again on each onViewCreated, so it always belongs to the current view.
     */
    lateinit var adapter: CollectionAdapter

    /**
     * Must be set before onViewCreated runs, because reading an unset lateinit throws. It must
     * also be a DeviceScreen, or the cast in onViewCreated throws ClassCastException.
     */
    lateinit var displayInfo: DisplayInfo

    val itemEventRouter = ItemEventRouter(this, 1)

    override val viewModelClass: Class<OfflineLibraryViewModel> get() = OfflineLibraryViewModel::class.java

    override fun layoutResId(theme: Theme): Int = R.layout.fragment_offline_library

    override val screenName: String get() = "OfflineLibraryFragment"

    /**
     * Stays null when the view theme provider has no Measured theme; then the theme colours in
     * onViewCreated and all of updateToolbarColors are skipped.
     */
    var library: Measured? = null

    companion object {
        const val DEFAULT_INDEX = 0

        // Shows the feed title on a solid toolbar once the list is scrolled past the status bar.
        fun updateToolbarColors(context: OfflineLibraryFragment, scrollY: Int, theme: Measured?) {
            // With no theme, the toolbar keeps whatever colours and title it already has.
            if (theme != null) {
                // The comparison is strict. With a status bar height of 60 px, a scrollY of 61
                // gives the titled, solid toolbar and a scrollY of 60 the transparent one. The
                // icon tint is theme.step in both cases.
                val secondLevelId = if (scrollY > TensorOps.getStatusBarHeight(context)) {
                    context.binding.toolbar.title = context.viewModel.selectedFeed?.title
                    context.binding.toolbar.setBackgroundColor(ContextColors.getColor(context.requireContext(), theme.minimum))
                    theme.step
                } else {
                    context.binding.toolbar.setBackgroundColor(ContextColors.getColor(context.requireContext(), R.color.colorTransparent))
                    context.binding.toolbar.title = ""
                    theme.step
                }
                // Uses navigationIcon?., so nothing is tinted before onViewCreated has set the
                // back icon drawable.
                context.binding.toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(ContextColors.getColor(context.requireContext(), secondLevelId), PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before any theming below, because the toolbar and root colours depend on it.
        library = viewThemeProvider.getViewTheme(Measured::class.java, theme) as Measured?

        viewModel.pageLiveData.observe(viewLifecycleOwner, FunctionObserver(StateCallback(this, 18), 17))

        // The status bar height used for this margin is also the scroll threshold in
        // updateToolbarColors.
        TensorOps.setMarginTop(binding.toolbar, TensorOps.getStatusBarHeight(this), true)

        val recyclerView: RecyclerView = binding.recyclerView
        // The column count comes from the device screen, so the grid width follows the display.
        val gridLayoutManager = GridLayoutManager(recyclerView.context, (displayInfo as DeviceScreen).columnCount)

        gridLayoutManager.spanSizeLookup = GridSpanSizeLookup(this, 3)
        // Tells RecyclerView that adapter changes do not change its own size, so updates do not
        // force the parent to lay it out again.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = gridLayoutManager

        // Removes every existing decoration from the front until none are left, so decorations
        // cannot pile up if this setup runs again on the same RecyclerView.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0)
        }

        // Takes displayInfo and the theme, so both must be ready at this point.
        adapter = CollectionAdapter(logger, itemEventRouter, displayInfo, theme, viewThemeProvider)

        binding.recyclerView.adapter = adapter

        // The title colour comes from theme.offset, and the toolbar and root both get
        // theme.minimum, which matches the solid colour that updateToolbarColors uses when
        // scrolled.
        library?.let { theme ->
            val title = ContextColors.getColor(requireContext(), theme.offset)

            binding.toolbar.setTitleTextColor(title)
            binding.toolbar.setBackgroundColor(ContextColors.getColor(requireContext(), theme.minimum))
            binding.rootLayout.setBackgroundColor(ContextColors.getColor(requireContext(), theme.minimum))
        }

        binding.toolbar.setNavigationOnClickListener(DispatchClickListener(this, 23))
        // Sets the drawable that updateToolbarColors later tints through navigationIcon.
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_white)
        // Starts untitled, like the below-threshold state of updateToolbarColors. The feed title
        // appears only after scrolling.
        binding.toolbar.title = ""

        binding.recyclerView.addOnScrollListener(l_2(this, 4))
        ViewSupport.setNestedScrollingEnabled(binding.recyclerView, false)
        com.bumptech.glide.d_2.N(binding.recyclerView)
    }
}
