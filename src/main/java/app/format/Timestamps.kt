package app.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * This date as the server's timestamp text: ISO 8601 in UTC with milliseconds, the first form
 * [AnalyticsHelper.parseDate] reads.
 */
fun Date.formatTimestamp(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)
