package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** A time of day as analytics records it, 24-hour "HH:mm". */
    fun formatTime(time: Date): String = SimpleDateFormat("HH:mm", Locale.US).format(time)
}
