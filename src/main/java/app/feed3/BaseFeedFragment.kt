/*
 * Sets up a feed screen shared by subclasses, which supply hasBackNavigation and screenName.
 * onViewCreated resolves the Measured theme and observes the view model's items, data state and
 * session state through BannerUpdater. It then builds a grid whose column count comes from
 * DeviceScreen, attaches the adapter and a scroll listener, and sets the toolbar's starting look.
 * updateToolbarStyle switches the toolbar between a transparent, untitled look and a solid, titled
 * one, depending on the scroll offset.
 */
package app.feed3

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.l_2
import app.base.FunctionObserver
import app.collection.GridSpanSizeLookup
import app.collection.viewmodel.FeedViewModel
import app.collection.viewmodel.MasterCommInterface
import app.contract.Measured
import app.databinding.PlaylistBinding
import app.feed.adapter.CollectionAdapter
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.ops.TensorOps.Companion.setMarginTop
import app.theme2.Theme
import androidx.core.content.ContextCompat as ContextColors
import com.daltetia.android.R
import display.DisplayInfo
import ui.display.DeviceScreen
import androidx.core.view.ViewCompat as ViewCompatUtils
import workflow.MasterViewModelListenerFragment

/**
 * Abstract base class for feed fragments: a grid of items below a toolbar whose style follows the scroll offset.
 */
abstract class BaseFeedFragment<MASTER_COMM_INTERFACE : MasterCommInterface, WORKFLOW_VIEW_MODEL : FeedViewModel> : MasterViewModelListenerFragment<MASTER_COMM_INTERFACE, WORKFLOW_VIEW_MODEL, PlaylistBinding>() {
    /**
     * Returns true if the fragment should show a back navigation arrow.
     */
    abstract fun hasBackNavigation(): Boolean

    /** The screen name, public so that the feed's item router logs clicks under it. */
    public abstract override val screenName: String

    /**
     * The adapter responsible for rendering the feed items.
     */
    lateinit var adapter: CollectionAdapter

    // Whether the navigation icon is white while the toolbar is transparent (not on tablets)
    var useWhiteNavIcon: Boolean = true
    /**
     * Set in onViewCreated; when it stays null, the toolbar and background colouring there is
     * skipped.
     */
    var theme3: Measured? = null
    /**
     * Created once with the fragment, so each adapter that onViewCreated builds gets this same
     * router instance.
     */
    val adapterListener: ItemEventRouter = ItemEventRouter(this, 0)

    /**
     * It must be set before onViewCreated, which casts it to DeviceScreen for the column count;
     * left unset, it throws.
     */
    lateinit var displayInfo: DisplayInfo

    /**
     * Final, so every subclass uses the same feed layout.
     */
    final override fun layoutResId(theme: Theme): Int = R.layout.fragment_feed

    /**
     * Main initialization of the screen. Sets up the toolbar, the grid, the adapter and the LiveData observers.
     */
    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The nullable cast leaves null when the lookup returns null, but it throws for a theme of
        // another type.
        theme3 = viewThemeProvider.getViewTheme(Measured::class.java, theme) as Measured?

        viewModel.uiItems.observe(viewLifecycleOwner, FunctionObserver(BannerUpdater(this, 0), 5))
        // Like uiItems above, each stream gets a BannerUpdater with its own mode, and all are
        // bound to the view lifecycle.
        viewModel.dataState.observe(viewLifecycleOwner, FunctionObserver(BannerUpdater(this, 1), 5))
        viewModel.sessionState.observe(viewLifecycleOwner, FunctionObserver(BannerUpdater(this, 2), 5))

        binding.toolbar.setMarginTop(getStatusBarHeight(), true)

        // The span count is the device's column count. With 2 columns, an item spans 1 by default
        // (half the width), and the lookup may return up to 2 to give it the full row.
        val layoutManager = GridLayoutManager(binding.recyclerView.context, (displayInfo as DeviceScreen).columnCount)
        layoutManager.spanSizeLookup = GridSpanSizeLookup(this, 1)

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // resizing itself when items change.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setLayoutManager(layoutManager)

        // Keeps removing index 0 until the count is zero, so the list starts with no decorations.
        while (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }

        // A new adapter is built each time the view is created, and it reports item events through
        // the shared adapterListener.
        adapter =
            CollectionAdapter(
                logger,
                adapterListener,
                displayInfo,
                theme,
                viewThemeProvider,
            )
        binding.recyclerView.setAdapter(adapter)

        // The initial colours match the solid state that updateToolbarStyle applies once the list
        // is scrolled past the status bar height.
        theme3?.let { selfTheme4 ->
            binding.toolbar.setTitleTextColor(ContextColors.getColor(requireContext(), selfTheme4.offset))
            binding.toolbar.setBackgroundColor(ContextColors.getColor(requireContext(), selfTheme4.minimum))
            binding.rootLayout.setBackgroundColor(ContextColors.getColor(requireContext(), selfTheme4.minimum))
        }

        // Only screens with back navigation get the tap handler (ClickAction mode 0) and the white
        // back icon. Otherwise the icon is removed, which turns the later icon tint into a no-op.
        if (hasBackNavigation()) {
            binding.toolbar.setNavigationOnClickListener(ClickAction(this, 0))
            binding.toolbar.setNavigationIcon(R.drawable.ic_back_white)
        } else {
            binding.toolbar.setNavigationIcon(null)
        }
        // The title starts empty; updateToolbarStyle fills it in once the offset passes the status
        // bar height.
        binding.toolbar.setTitle("")

        binding.recyclerView.addOnScrollListener(l_2(this, 3))

        ViewCompatUtils.setNestedScrollingEnabled(binding.recyclerView, false)
        com.bumptech.glide.d_2.N(binding.recyclerView)
    }

    companion object {
        /**
         * Styles the toolbar by scroll offset: title and solid background past the status bar height,
         * transparent background and no title otherwise.
         */
        fun updateToolbarStyle(
            fragment: BaseFeedFragment<*, *>,
            scrollOffset: Int,
            binding: Measured?,
        ) {
            // A null theme skips all styling and leaves the toolbar as it was.
            binding?.let { selfTheme ->
                val showTitle =
                    if (scrollOffset > fragment.getStatusBarHeight()) {
                        // Past the threshold, for example offset 100 with a status bar height of
                        // 72, the toolbar shows the collection title (none if collection is null)
                        // on the minimum background colour.
                        fragment.binding.toolbar.setTitle(
                            fragment.viewModel.collection?.title,
                        )
                        fragment.binding.toolbar.setBackgroundColor(
                            ContextColors.getColor(fragment.requireContext(), selfTheme.minimum),
                        )
                        // Each branch yields a colour resource id, despite the name showTitle, and
                        // the icon tint below uses it.
                        selfTheme.step
                    } else {
                        // At or below the threshold the toolbar turns transparent and untitled; an
                        // offset of exactly 72 against a height of 72 lands here, because the test
                        // is strictly greater.
                        fragment.binding.toolbar.setBackgroundColor(
                            ContextColors.getColor(fragment.requireContext(), R.color.colorTransparent),
                        )
                        fragment.binding.toolbar.setTitle("")
                        // The icon is white only when useWhiteNavIcon is true and the device is
                        // not a tablet; otherwise it uses the theme's step colour, as in the
                        // scrolled state.
                        if (fragment.useWhiteNavIcon && !(fragment.displayInfo as DeviceScreen).isTablet()) R.color.colorWhite else selfTheme.step
                    }

                // Applies the chosen colour over the icon's opaque pixels; with no navigation
                // icon, nothing is tinted.
                fragment.binding.toolbar.getNavigationIcon()?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextColors.getColor(fragment.requireContext(), showTitle),
                        PorterDuff.Mode.SRC_ATOP,
                    ),
                )
            }
        }
    }
}
