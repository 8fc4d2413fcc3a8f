/*
 * Captures the current time in a calendar for the device's default time zone, and checks time zone
 * IDs against the platform's known list.
 */
package app.util3

import logging.LoggerHolder as ShortcutHelper
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class CalendarHelper {
    private val date = Date()
    val timeZone: TimeZone = TimeZone.getDefault()
    val calendar: Calendar = Calendar.getInstance(timeZone).apply { time = date }

    companion object {
        fun validateTimeZoneId(zoneId: String?): String {
            // A null zoneId is never in the list, so isVal is false.
            val isVal = TimeZone.getAvailableIDs().contains(zoneId)
            ShortcutHelper.logger?.log("TimestampUtils", "$zoneId - isValidTimeZone: $isVal")
            // Any unknown or null ID is replaced by a fixed default zone ID.
            return if (isVal && zoneId != null) zoneId else "America/Los_Angeles"
        }
    }
}
