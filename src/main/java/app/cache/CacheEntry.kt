package app.cache

import io.sentry.Sentry
import io.sentry.SpanStatus

/**
 * Stands for Sentry's SQLiteSpanManager (sentry-android-sqlite is not in the pom): runs one SQL
 * operation inside a "db.sql.query" child span of the current Sentry span, described by the SQL.
 */
class CacheEntry {

    fun execute(operation: () -> Any?, sql: String): Any? {
        val span = Sentry.getSpan()?.startChild("db.sql.query", sql)
        return try {
            val result = operation()
            span?.status = SpanStatus.OK
            result
        } catch (e: Throwable) {
            span?.status = SpanStatus.INTERNAL_ERROR
            span?.throwable = e
            throw e
        } finally {
            span?.finish()
        }
    }
}
