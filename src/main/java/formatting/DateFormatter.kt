package formatting

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    /** The time of day of [date] as analytics sends it: 24-hour `HH:mm`. */
    fun format(date: Date): String = SimpleDateFormat("HH:mm", Locale.US).format(date)
}
