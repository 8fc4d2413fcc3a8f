package dates

import app.enums.TimeOfDay
import java.util.Calendar
import java.util.Date

object DateUtils {
    /**
     * Today at the reminder hour of [timeOfDay]: 8:00 in the morning, 12:00 at lunchtime (the
     * afternoon answer), 19:00 in the evening.
     */
    fun toReminderDate(timeOfDay: TimeOfDay): Date {
        val hour = when (timeOfDay) {
            TimeOfDay.MORNING -> 8
            TimeOfDay.AFTERNOON -> 12
            TimeOfDay.EVENING -> 19
        }
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }
}
