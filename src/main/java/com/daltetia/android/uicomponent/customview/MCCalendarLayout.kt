/*
 * Month calendar view that shows the month held in calendar as a seven-column grid: blank cells
 * before the first day, then one cell per day, tinted by that day's logged mood. refresh rebuilds
 * the title and the dateItems list from calendar and dailyMetrics and hands the list to adapter.
 * updateArrowState enables or disables the left arrow for calendar. Changing calendar or
 * dailyMetrics repaints nothing by itself, so callers must run refresh, and updateArrowState after
 * moving months.
 */
package com.daltetia.android.uicomponent.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.d_2
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCPlayedContentType
import app.databinding.PlaybackBindingBase
import f4.b_2
import app.feed.adapter3.FeedAdapter
import org.joda.time.YearMonth as c_2
import app.items2.UIUserDailyMetrics
import org.joda.time.format.DateTimeFormat as a_2
import timeline.CalendarClickHandler
import app.ui.timeline.TimelineCallback
import app.ui.timeline.UiDateItem

class MCCalendarLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    var adapter: FeedAdapter? = null

    var listener: TimelineCallback? = null
        private set

    private val logTag = "MCCalendarLayout"

    var calendar: c_2 = c_2()

    private val dateItems: ArrayList<UiDateItem> = ArrayList()
    val dailyMetrics: ArrayList<UIUserDailyMetrics> = ArrayList()

    val binding: PlaybackBindingBase =
        b_2.c<PlaybackBindingBase>(
            this,
            LayoutInflater.from(context),
            true,
            R.layout.layout_calendar
        )

    init {
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(this.context, 7)
        }

        binding.rightContainer.setOnClickListener(CalendarClickHandler(this, 0))

        updateArrowState()
    }

    fun setListener(listener: TimelineCallback) {
        this.listener = listener

        // notify the listener of the selected date
        val item = dateItems.firstOrNull { it.selected }
        // Before any refresh the list is empty and no call is made; if several items are selected,
        // only the first is reported.
        item?.let { this.listener?.onItemClick(it) }
    }

    fun updateArrowState() {
        // When d_2.w0(calendar) holds, the left arrow gets no click handler and is dimmed to half
        // alpha; otherwise it is restored with a new handler on each call.
        if (d_2.w0(calendar)) {
            binding.leftContainer.setOnClickListener(null)
            binding.leftContainer.alpha = 0.5f
        } else {
            binding.leftContainer.alpha = 1f
            binding.leftContainer.setOnClickListener(
                CalendarClickHandler(
                    this,
                    1
                )
            )
        }
    }

    fun refresh() {
        binding.actionText.text = a_2.forPattern("MMMM yyyy").print(calendar)

        dateItems.clear()
        dateItems.addAll(dateItemsInMonth)

        // With no adapter the list is still rebuilt, but nothing is shown.
        adapter?.updateItems(dateItems)

    }

    private val dateItemsInMonth: List<UiDateItem>
      get() {

        val list = ArrayList<UiDateItem>()

        // The maximum of dayOfMonth is the length of this particular month, so a 30-day month
        // yields 30 day cells.
        val dayOfMonth = calendar.toLocalDate(1).dayOfMonth()
        val daysCount = dayOfMonth.maximumValue
        val day = 1
        val monthStart = calendar.toLocalDate(day)

        val dayOfWeek = monthStart.dayOfWeek()
        // Joda numbers weekdays 1 (Monday) to 7 (Sunday), so the grid starts on Monday. A 31-day
        // month beginning on Wednesday (3) gives 2 blanks plus 31 day cells, 33 items in all.
        val firstDayOfWeek = dayOfWeek.get()

        // empty cells before the first day of the month
        if (firstDayOfWeek in 2..7) {
            val emptyItem = UiDateItem(
                null,
                false,
                0,
                MCPlayedContentType.NONE,
                null,
                false,
                null
            )
            // Adds firstDayOfWeek - 1 blank cells; for example, 4 gives 3. Values of 1 or
            // anything outside 2..7 add none.
            for (i in 1 until firstDayOfWeek) {
                // Every blank cell is the same UiDateItem instance.
                list.add(emptyItem)
            }
        }


        for (i in 0 until daysCount) {
            val d = if (i == 0) monthStart else monthStart.plusDays(i)

            // In months where d_2.w0(calendar) is false, the first day of the month takes the
            // isToday flag instead.
            val isToday = if (d_2.w0(calendar)) {
                d_2.B0(d)
            } else {
                i == 0
            }

            // setting for feeling face
            if (!d_2.z0(d)) {
                // Metrics without a date are dropped. The first metric whose d_2.i1 text equals
                // the day printed as month name, two-digit day and year is used, and later matches
                // are ignored.
                val dailyMetric = dailyMetrics.filter { it.userDailyMetrics?.date != null }.firstOrNull {
                    it.userDailyMetrics?.date?.let { date -> d_2.i1(date) } == a_2.forPattern("MMMM dd, yyyy").print(d)
                }

                // Feeling 1 is red, 2–3 orange, 4–6 yellow, 7–8 green and 9–10 blue; any other
                // value, or no metric, leaves the cell uncolored.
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

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
