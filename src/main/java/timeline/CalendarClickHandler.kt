package timeline

import android.view.View
import com.daltetia.android.uicomponent.customview.MCCalendarLayout

/**
 * The month arrows of the history calendar: [kind] 0 is the right arrow (the month before), any
 * other kind the left one (the month after, which the calendar offers only before the current
 * month). The calendar shows the new month and tells its listener which month is selected.
 */
class CalendarClickHandler(private val layout: MCCalendarLayout, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        layout.calendar = if (kind == 0) layout.calendar.minusMonths(1) else layout.calendar.plusMonths(1)
        layout.refresh()
        layout.updateArrowState()
        layout.listener?.onItemSelected(layout.calendar)
    }
}
