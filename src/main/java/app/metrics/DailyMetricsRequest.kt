/*
 * A request for daily metrics that defaults to the current month, from day 1 to its last day at
 * today's time of day, read cache-first.
 */
package app.metrics

import app.cache.CachePolicy
import app.cache3.CacheConfig
import java.util.Calendar
import java.util.Date

class DailyMetricsRequest(
        val startDate: Date = Calendar.getInstance().apply { set(Calendar.DATE, 1) }.time,
        val endDate: Date = Calendar.getInstance().apply { set(Calendar.DATE, getActualMaximum(Calendar.DATE)) }.time,
        cachePolicy: CachePolicy = CachePolicy.CACHE_FIRST) : CacheConfig(cachePolicy) {
    // limit and offset are always null, so the use case falls back to 20 and 0.
    val limit: Int? = null
    val offset: Int?  = null

}
