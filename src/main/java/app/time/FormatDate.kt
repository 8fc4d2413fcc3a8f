package app.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The time of day of [date] as the server holds a notification time ("07:30"), the form
 * AnalyticsHelper.parseTime reads back.
 */
fun formatDate(date: Date): String = SimpleDateFormat("HH:mm", Locale.US).format(date)
