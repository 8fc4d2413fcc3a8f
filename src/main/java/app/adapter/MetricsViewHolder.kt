/*
 * One RecyclerView holder serves three layouts: a metrics history calendar with a daily grid, a
 * welcome screen with a For You grid, or a vertical playlist list. Which constructor builds the
 * holder decides the layout, and viewType records it. Each constructor wires its own adapter,
 * layout manager and theme colours once. bindItem then branches on viewType and casts the item,
 * binding and adapter to the types that constructor set up. The source field carries per-type
 * state that bindItem and CalendarDayListener read back, so an item must be bound to a holder of
 * the matching type.
 */
package app.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contract.Nameable
import app.contract.Sortable
import app.contract.ViewThemeFactory
import feed.FeedAdapter as DailyActivityAdapter
import app.databinding.CalendarBinding2
import app.databinding.ListBinding
import app.databinding.RecyclerBinding
import display.DisplayInfo
import app.feed.adapter3.FeedAdapter
import app.feed.items.WelcomeNoDailyItem
import app.foryou.ForYouItemListener
import app.grid.ForYouSpanSizeLookup
import app.history.HistoryItemHandler
import app.imageload.loadImageInto
import app.feed.FeedItem
import app.items2.UIUserMetricsHistoryItem
import logging.Logger2
import app.ops.TensorOps
import app.playlist2.PlaylistItem
import app.theme2.Theme
import app.theme3.ColorTheme
import app.themes.SortableColors
import app.ui.viewholder.BaseViewHolder
import feed.FeedListener
import foryou.ForYouAdapter
import listeners.ItemListener
import toggle.ForwardingActionHandler

class MetricsViewHolder : BaseViewHolder {
    // A lazily created ForYouAdapter for view type 1, a plain adapter otherwise
    val adapter: Any
    /**
     * Holds the HistoryItemHandler for the calendar type and the DisplayInfo for the welcome type.
     * For the playlist type it stays null until bindItem stores the bound PlaylistItem.
     */
    var source: Any? = null

    // 0: metrics history calendar, 1: welcome grid, 2: playlist list
    val viewType: Int

    /**
     * Playlist type: a vertical linear list whose adapter sends its actions through a
     * ForwardingActionHandler that wraps this holder and the listener.
     */
    constructor(
        logger: Logger2,
        binding: RecyclerBinding,
        listener: FeedListener,
        theme: Theme,
        viewThemeProvider: ViewThemeFactory,
        displayInfo: DisplayInfo
    ) : super(binding, listener, logger, viewThemeProvider, theme) {
        viewType = 2
        val actionHandler = ForwardingActionHandler(this, listener)
        adapter = FeedAdapter(displayInfo, logger, actionHandler, theme, viewThemeProvider)
        val context = binding.root.context
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val container = binding.recyclerView
        container.setLayoutManager(layoutManager)
        container.adapter = adapter as RecyclerView.Adapter<*>
    }

    /**
     * Welcome type: a greeting above a For You grid whose column count comes from the display
     * info.
     */
    constructor(
        binding: ListBinding,
        listener: ForYouItemListener,
        logger: Logger2,
        displayInfo: DisplayInfo,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme
    ) : super(binding, listener, logger, viewThemeProvider, theme) {
        viewType = 1
        source = displayInfo
        // Because the adapter is wrapped in Lazy, every later use reads value and gets the same
        // ForYouAdapter instance.
        adapter = lazy {
            ForYouAdapter(logger, listener, displayInfo, theme, viewThemeProvider)
        }
        // The margin is half the screen height by integer division: 2000 pixels gives 1000, and
        // 1999 gives 999.
        val marginBottom = (source as DisplayInfo).heightPixels / 2
        val message = "greeting margin bottom: " + marginBottom +
            "; screenHeight: " + (source as DisplayInfo).heightPixels
        logger.debug(TAG, message)
        val greeting = binding.title
        TensorOps.setMarginBottom(greeting, marginBottom)
        val list = binding.list
        val context2 = list.context
        val gridLayoutManager = GridLayoutManager(context2, (source as DisplayInfo).columnCount)
        list.adapter = (adapter as Lazy<*>).value as ForYouAdapter
        // Built with 0 here, while bindItem later installs a new lookup built with 1 whenever the
        // item has a parent.
        gridLayoutManager.setSpanSizeLookup(
            ForYouSpanSizeLookup(
                0, list, this
            )
        )
        list.layoutManager = gridLayoutManager
        list.setHasFixedSize(true)
    }

    /**
     * Calendar type: a month calendar at the top and a grid of the selected day's items below it.
     */
    constructor(
        binding: CalendarBinding2,
        userMetricsHistoryUpdateListener: HistoryItemHandler,
        logger: Logger2,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme,
        displayInfo: DisplayInfo
    ) : super(binding, userMetricsHistoryUpdateListener, logger, viewThemeProvider, theme) {
        viewType = 0
        source = userMetricsHistoryUpdateListener
        // CalendarDayListener refills this adapter with a day's collection items. It reuses the
        // listener stored by the base constructor, cast to FeedListener.
        adapter = DailyActivityAdapter(
            displayInfo,
            logger,
            this.listener as FeedListener,
            theme,
            viewThemeProvider
        )
        val calendarContainer = binding.calendarLayout
        // The calendar's listener is read at click time. Clicks that arrive before bindItem
        // attaches a CalendarDayListener are dropped, and a later listener takes over without any
        // rewiring here.
        val dayClickListener = object : ItemListener { override fun onItemClick(item: FeedItem) {
            calendarContainer.listener?.onItemClick(item)
        } }
        // The day cells get their own adapter, built with 7 as its last argument. It is set on
        // both the calendar container and its inner recycler view before the first refresh.
        val newAdapter = FeedAdapter(
            logger, dayClickListener, theme, viewThemeProvider, displayInfo, 7
        )
        calendarContainer.adapter = newAdapter
        val calendarBinding = calendarContainer.binding
        calendarBinding.recyclerView.setAdapter(newAdapter)
        calendarContainer.refresh()
        // The Nameable theme is cast to ColorTheme, so the provider must return a ColorTheme for
        // this type or the cast throws.
        val theme1 = viewThemeProvider.getViewTheme(Nameable::class.java, theme) as Nameable
        val context = calendarBinding.root.context
        val colorTheme = theme1 as ColorTheme
        calendarBinding.actionText.setTextColor(colorTheme.accentColor)
        calendarBinding.emptyText.setTextColor(colorTheme.textColor)
        calendarBinding.detailText.setTextColor(colorTheme.textColor)
        calendarBinding.footerText.setTextColor(colorTheme.textColor)
        calendarBinding.statusText.setTextColor(colorTheme.textColor)
        calendarBinding.headerText.setTextColor(colorTheme.textColor)
        calendarBinding.nameText.setTextColor(colorTheme.textColor)
        calendarBinding.timeText.setTextColor(colorTheme.textColor)
        calendarBinding.divider.setBackgroundColor(colorTheme.dividerColor)
        val mCalendarRecyclerView = binding.recyclerView
        mCalendarRecyclerView.setAdapter(adapter as RecyclerView.Adapter<*>)
        val mContext = mCalendarRecyclerView.context
        val mLayoutManager = GridLayoutManager(mContext, displayInfo.columnCount)
        val spanSizeLookup = GridSpanSizeLookup(this, displayInfo, logger)
        mLayoutManager.setSpanSizeLookup(spanSizeLookup)
        mCalendarRecyclerView.setHasFixedSize(true)
        mCalendarRecyclerView.layoutManager = mLayoutManager
        // Removes decorations from the front until the count reaches zero, so the daily grid
        // carries no item decorations.
        while (mCalendarRecyclerView.itemDecorationCount > 0) {
            mCalendarRecyclerView.removeItemDecorationAt(0)
        }
        // The same theme lookup is repeated for the outer binding. Accent colour goes to the month
        // and description texts, and text colour goes to the footer and title.
        val nameable = viewThemeProvider.getViewTheme(Nameable::class.java, theme) as Nameable
        val context2 = binding.root.context
        val colors = nameable as ColorTheme
        binding.monthText.setTextColor(colors.accentColor)
        binding.descriptionText.setTextColor(colors.accentColor)
        binding.footerText.setTextColor(colors.textColor)
        binding.titleText.setTextColor(colors.textColor)
        binding.dividerBottom.setBackgroundColor(colors.dividerColor)
        binding.dividerEnd.setBackgroundColor(colors.dividerColor)
        binding.dividerTop.setBackgroundColor(colors.dividerColor)
    }

    /**
     * Branches on the viewType fixed by the constructor. An item, binding or adapter of the wrong
     * type for this holder makes the cast throw ClassCastException.
     */
    override fun bindItem(position: Int, item: FeedItem) {
        when (viewType) {
            0 -> {
                val metricsItem = item as UIUserMetricsHistoryItem
                val binding = this.binding as CalendarBinding2
                val calendarContainer = binding.calendarLayout
                val metrics = metricsItem.items
                val dailyMetricsList = calendarContainer.dailyMetrics
                // Clearing before adding makes the calendar show only this item's days. Null
                // entries are dropped by filterNotNull.
                dailyMetricsList.clear()
                dailyMetricsList.addAll(metrics.filterNotNull())
                calendarContainer.refresh()
                // A new CalendarDayListener is attached on every bind and replaces the previous
                // one, which the click forwarder then reaches.
                calendarContainer.setListener(CalendarDayListener(this, binding))
                return
            }

            1 -> {
                val welcomeItem = item as WelcomeNoDailyItem<*>
                val colors = viewThemeProvider.getViewTheme(
                    Sortable::class.java, theme
                ) as Sortable
                val binding = this.binding as ListBinding
                val subtitle = binding.subtitle
                // The item's page title goes to the subtitle view, and its page subtitle goes to
                // the title view.
                subtitle.setText(welcomeItem.pageTitle)
                val greeting = binding.title
                greeting.setText(welcomeItem.pageSubtitle)
                val divider = binding.divider
                val backgroundRes = (colors as SortableColors).backgroundRes
                divider.setBackgroundResource(backgroundRes)
                // The footnote is used as the image URL. When it is null, nothing is loaded into
                // the image view on this bind.
                val imageUrl = welcomeItem.footnote
                if (imageUrl != null) {
                    val footerImage = binding.image
                    loadImageInto(imageUrl, footerImage, theme = theme)
                }
                val parent = welcomeItem.parent
                // Without a parent, the grid keeps its current layout manager and contents.
                if (parent != null) {
                    val list = binding.list
                    val context = list.context
                    // On each bind with a parent, a fresh grid manager replaces the one from the
                    // constructor, and its span lookup is built with 1 instead of 0.
                    val gridLayoutManager = GridLayoutManager(
                        context, (source as DisplayInfo).columnCount
                    )
                    list.adapter = (adapter as Lazy<*>).value as ForYouAdapter
                    gridLayoutManager.setSpanSizeLookup(
                        ForYouSpanSizeLookup(
                            1, list, this
                        )
                    )
                    list.layoutManager = gridLayoutManager
                    val gridAdapter = (adapter as Lazy<*>).value as ForYouAdapter
                    // The grid is refilled with a one-element list holding only the parent.
                    gridAdapter.updateItems(mutableListOf(parent))
                }
                return
            }

            else -> {
                val playlistItem = item as PlaylistItem
                // Storing the item makes source track the playlist that is currently bound, since
                // the playlist constructor leaves it null.
                source = playlistItem
                val adapter = adapter as FeedAdapter
                // The playlist's items replace the list adapter's contents directly.
                adapter.updateItems(playlistItem.items)
                return
            }
        }
    }

    companion object {
        const val TAG = "MetricsViewHolder"
    }
}
