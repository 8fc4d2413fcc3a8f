/*
 * Runs the search screen's view, a grid of feed items under a themed toolbar holding a text field.
 * onViewCreated observes the view model's uiItems, sets the grid's column count from displayInfo,
 * and attaches a CollectionAdapter that sends clicks to onItemClick. It then looks up a Measured
 * set of colour resource ids for the current theme and colours the toolbar, navigation icon,
 * search field, divider and background with them. Finally it focuses the search field and attaches
 * the text watcher. displayInfo must be set before the view is created.
 */
package app.port.secondary

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.collection.GridSpanSizeLookup
import app.contract.Measured
import app.contract.Measured as AppearanceFrame
import app.databinding.ToolbarRecyclerBinding3 as ToolbarRecyclerBinding
import app.devconsole.DevConsoleTextWatcher
import app.feed.adapter.CollectionAdapter
import app.feed3.ItemEventRouter
import app.base.FunctionObserver
import app.provider.SwitchingCallback
import app.sleep.questionnaire.DispatchingClickListener
import app.theme2.Theme
import com.daltetia.android.R
import display.DisplayInfo
import androidx.core.content.ContextCompat as ContextColors
import app.ops.TensorOps as DeviceScreen
import androidx.core.view.ViewCompat
import workflow.MasterViewModelListenerFragment

class SearchFragment : MasterViewModelListenerFragment<SecondaryPort, SearchViewModel, ToolbarRecyclerBinding>() {
    override val screenName: String = "SearchFragment"
    override val viewModelClass: Class<SearchViewModel> = SearchViewModel::class.java

    override fun layoutResId(theme: Theme) = R.layout.fragment_search

    /**
     * Must be assigned before onViewCreated runs, or reading columnCount throws
     * UninitializedPropertyAccessException.
     */
    lateinit var displayInfo: DisplayInfo
    /**
     * Holds the Measured theme values looked up in onViewCreated, not a view model; it stays null
     * until then.
     */
    private var searchViewModel: AppearanceFrame? = null


    lateinit var adapter: CollectionAdapter
    /**
     * Built when the fragment is constructed, so it already exists when the adapter is created.
     */
    val onItemClick = ItemEventRouter(this, 2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Later blocks read colour resource ids from its offset, length, step, maximum and minimum
        // fields.
        searchViewModel =
            viewThemeProvider.getViewTheme(AppearanceFrame::class.java, theme) as AppearanceFrame

        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed,
        // even if the fragment lives on.
        with(viewModel.uiItems) {
            observe(
                viewLifecycleOwner,
                FunctionObserver(SwitchingCallback(this@SearchFragment, 3), 2)
            )
        }

        DeviceScreen.setMarginTop(
            (binding as ToolbarRecyclerBinding).toolbar,
            DeviceScreen.getStatusBarHeight(this),
            true
        )

        (binding as ToolbarRecyclerBinding).recyclerView.apply {
            // The grid gets one span per column reported by displayInfo; with 3 columns, a row
            // holds three one-span items.
            val itemCount = displayInfo.columnCount
            val lm = GridLayoutManager(context, itemCount)
            lm.spanSizeLookup = GridSpanSizeLookup(this@SearchFragment, 6)
            layoutManager = lm

            // Tells the RecyclerView that adapter changes never alter its own size, which lets it
            // skip relayout.
            setHasFixedSize(true)
        }
        // Created after the layout manager is set, and given the same displayInfo, theme and theme
        // provider the fragment uses.
        adapter = CollectionAdapter(
            logger,
            onItemClick,
            displayInfo,
            theme,
            viewThemeProvider
        )
        (binding as ToolbarRecyclerBinding).recyclerView.adapter = adapter

        // offset colours the toolbar title, and length colours both the toolbar and container
        // backgrounds.
        searchViewModel?.apply {
            (binding as ToolbarRecyclerBinding).let {
                it.toolbar.setTitleTextColor(ContextColors.getColor(requireContext(), offset))
                it.toolbar.setBackgroundColor(ContextColors.getColor(requireContext(), length))
                it.container.setBackgroundColor(ContextColors.getColor(requireContext(), length))
            }
        }

        // set back button to white
        (binding as ToolbarRecyclerBinding).toolbar.setNavigationOnClickListener(DispatchingClickListener(this, 1))
        (binding as ToolbarRecyclerBinding).toolbar.setNavigationIcon(R.drawable.ic_back_white)
        (binding as ToolbarRecyclerBinding).toolbar.title = ""

        // Skipped when the fragment has no context or no theme values; the views then keep their
        // layout colours.
        searchViewModel?.let { themeTab ->
            context?.let {

                (binding as ToolbarRecyclerBinding).apply {

                    // Reads the icon set just above, so this tint must stay after
                    // setNavigationIcon or it would land on the old icon.
                    val navIcon = toolbar.navigationIcon
                    navIcon?.colorFilter = PorterDuffColorFilter(
                        ContextColors.getColor(
                            it,
                            themeTab.step
                        ), PorterDuff.Mode.SRC_ATOP
                    )

                    errorView.apply {

                        searchField.setTextColor(
                            ContextColors.getColor(
                                it,
                                themeTab.offset
                            )
                        )
                        // One resolved colour serves both the hint text and the end icon tint.
                        val cslHint =
                            ContextColors.getColor(
                                it,
                                themeTab.maximum
                            )
                        searchField.setHintTextColor(cslHint)

                        // The list names only state_enabled and maps it to the hint colour.
                        searchLayout.setEndIconTintList(
                            ColorStateList(
                                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                                intArrayOf(cslHint)
                            )
                        )

                        dividerView.setBackgroundColor(
                            ContextColors.getColor(
                                it,
                                themeTab.minimum
                            )
                        )

                        rootLayout.setBackgroundColor(
                            ContextColors.getColor(
                                it,
                                themeTab.length
                            )
                        )
                    }
                }
            }
        }

        (binding as ToolbarRecyclerBinding).recyclerView.addOnScrollListener(androidx.recyclerview.widget.l_2(this, 7))

        // Turns off nested scrolling for the recycler, so it does not pass its scrolls to a
        // nested-scrolling parent.
        ViewCompat.setNestedScrollingEnabled((binding as ToolbarRecyclerBinding).recyclerView, false)
        com.bumptech.glide.d_2.N((binding as ToolbarRecyclerBinding).recyclerView)

        (binding as ToolbarRecyclerBinding).errorView.searchField.apply {
            // The field takes focus when the screen opens; the text watcher is attached only after
            // that.
            requestFocus()
            com.bumptech.glide.d_2.c1(this)
            addTextChangedListener(textWatcher)
            onFocusChangeListener = com.google.android.material.datepicker.d_2(this@SearchFragment, 3)
        }
    }

    /**
     * Created when the fragment is constructed, so it exists before onViewCreated attaches it to
     * the search field.
     */
    val textWatcher = DevConsoleTextWatcher(this, 5)

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
