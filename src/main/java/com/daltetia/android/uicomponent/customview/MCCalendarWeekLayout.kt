/*
 * One-week row of the same mood-tinted day cells as the month calendar, always for the week
 * containing the date the view was built on, Monday through Sunday. startCollecting runs when the
 * view attaches to a window and passes the view's lifecycle scope and a CalendarDataCollector over
 * dataSource to d_2.D0. applyTheme, or initialize, must run to get an adapter; it builds the cells
 * from dailyMetrics and colors the labels and background. After that, updateItems rebuilds the
 * seven cells from whatever dailyMetrics then holds.
 */
package com.daltetia.android.uicomponent.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.r1_2
import com.bumptech.glide.d_2
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCPlayedContentType
import app.databinding.DaysOfWeekBindingBase
import display.DisplayInfo
import f4.b_2
import feed.FeedAdapter
import org.joda.time.LocalDate as c_2
import androidx.lifecycle.findViewTreeLifecycleOwner
import logging.Logger2
import app.items2.UIUserDailyMetrics
import org.joda.time.format.DateTimeFormat as a_2
import app.theme2.Theme
import app.theme3.ColorTheme as CalendarTheme
import timeline.CalendarDataCollector
import app.ui.timeline.UiDateItem
import androidx.lifecycle.lifecycleScope
import listeners.ItemListener
import app.contract.Nameable
import app.contract.ViewThemeFactory
import kotlinx.coroutines.flow.Flow

class MCCalendarWeekLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    var adapter: FeedAdapter? = null
    var listener: ItemListener? = null
        private set
    /**
     * Must be set before the view is attached, or startCollecting must be called again afterwards,
     * because attaching is the only automatic trigger.
     */
    var dataSource: Flow<List<UIUserDailyMetrics>>? = null
    /**
     * Only read in this class; set it, or collectionStarted, from outside to keep startCollecting
     * from launching another collector.
     */
    var loading: Boolean = false

    private val logTag = "MCCalendarWeekLayout"
    /**
     * Fixed at construction and never reassigned, so the row keeps showing that week even after
     * the day changes.
     */
    private val calendar: c_2 = c_2()

    private val dateItems: ArrayList<UiDateItem> = ArrayList()
    val dailyMetrics: ArrayList<UIUserDailyMetrics> = ArrayList()

    private val binding: DaysOfWeekBindingBase =
        b_2.c<DaysOfWeekBindingBase>(
            this,
            LayoutInflater.from(context),
            true,
            R.layout.layout_week_calendar
        )

    init {
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(this.context, 7)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startCollecting()
    }

    fun setListener(listener: ItemListener) {
        this.listener = listener
    }

    /** Launches a [CalendarDataCollector] for [dataSource] unless [loading] is set. */
    fun startCollecting() {
        if (!loading) {
            val source = dataSource
            if (source != null) {
                // Nothing is launched if no lifecycle owner is found in the view tree.
                val lifecycleOwner = findViewTreeLifecycleOwner()
                if (lifecycleOwner != null) {
                    d_2.D0(lifecycleOwner.lifecycleScope, null, null, CalendarDataCollector(source, this, null), 3)
                }
            }
        }
    }

    private val dateItemsInMonth: List<UiDateItem>
        get() {

            val list = ArrayList<UiDateItem>()

            val daysCount = 7 // This is week calendar

            // withDayOfWeek(1) moves to the Monday of this ISO week, so the seven cells run Monday
            // to Sunday with no blank padding.
            val firstDayOfSelectedWeek = calendar.withDayOfWeek(1)
            val monthStart = firstDayOfSelectedWeek

            for (i in 0 until daysCount) {
                val d = if (i == 0) monthStart else monthStart.plusDays(i)

                // Unlike the month view, the today flag comes only from d_2.B0, with no fallback
                // to the first cell.
                val isToday = d_2.B0(d)

                // setting for feeling face
                if (!d_2.z0(d)) {
                    // Same matching as the month view: the first dated metric whose d_2.i1 text
                    // equals the day printed as "MMMM dd, yyyy" wins.
                    val dailyMetric = dailyMetrics.filter { it.userDailyMetrics?.date != null }.firstOrNull {
                        it.userDailyMetrics?.date?.let { date -> d_2.i1(date) } == a_2.forPattern("MMMM dd, yyyy").print(d)
                    }

                    // Feeling 1 is red, 2–3 orange, 4–6 yellow, 7–8 green and 9–10 blue; anything
                    // else, or no metric, gives no color.
                    val feelingBgColor = when (dailyMetric?.userDailyMetrics?.mood?.feeling) {
                        1 -> R.color.colorRed1
                        2, 3 -> R.color.colorOrange1
                        4, 5, 6 -> R.color.colorYellow1
                        7, 8 -> R.color.colorGreen1
                        9, 10 -> R.color.colorBlue1
                        else -> null
                    }

                    list.add(
                        UiDateItem(
                            d,
                            isToday,
                            feelingBgColor,
                            dailyMetric?.userDailyMetrics?.playedContentType,
                            dailyMetric?.userDailyMetrics?.mood?.emotionImage?.url,
                            true,
                            dailyMetric)
                    )
                } else
                // no feeling is calculated for these dates
                    list.add(UiDateItem(d, false, null, MCPlayedContentType.NONE, null, false, null))

            }

            return list
        }

    fun updateItems() {
        dateItems.clear()
        dateItems.addAll(dateItemsInMonth)
        // Before applyTheme has created an adapter, the list is rebuilt but not shown.
        adapter?.updateItems(dateItems)
    }

    /** Sets the row up for a screen: its adapter and colours ([applyTheme]). */
    fun initialize(logger: Logger2, theme: Theme, viewThemeProvider: ViewThemeFactory, displayInfo: DisplayInfo) =
        applyTheme(logger, theme, viewThemeProvider, displayInfo)

    /** Whether a collection is under way ([loading]): set, [startCollecting] launches none. */
    var collectionStarted: Boolean
        get() = loading
        set(value) {
            loading = value
        }

    /** Creates the adapter and applies the colors of [theme]. */
    fun applyTheme(logger: Logger2, theme: Theme, viewThemeProvider: ViewThemeFactory, displayInfo: DisplayInfo) {
        // Each call replaces the adapter, which is why the items are rebuilt into the new one
        // right after.
        adapter = FeedAdapter(displayInfo, logger, r1_2(3, logger, this), theme, viewThemeProvider)
        binding.recyclerView.adapter = adapter

        updateItems()

        // The seven weekday labels and the week container are all colored from the theme object
        // the factory returns for theme.
        val viewTheme = viewThemeProvider.getViewTheme(Nameable::class.java, theme) as Nameable
        binding.U.context
        val calendarTheme = viewTheme as CalendarTheme
        val textColor = calendarTheme.textColor
        binding.dayLabel1.setTextColor(textColor)
        binding.dayLabel2.setTextColor(textColor)
        binding.dayLabel3.setTextColor(textColor)
        binding.dayLabel4.setTextColor(textColor)
        binding.dayLabel5.setTextColor(textColor)
        binding.dayLabel6.setTextColor(textColor)
        binding.dayLabel7.setTextColor(textColor)
        binding.weekContainer.setBackgroundColor(calendarTheme.backgroundColor)
    }
}
