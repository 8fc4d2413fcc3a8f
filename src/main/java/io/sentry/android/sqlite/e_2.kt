package io.sentry.android.sqlite

import app.sqlite.SpanAwareStatement

/**
 * Stands for the execute lambdas of Sentry's SQLite statement wrapper: kind 0 runs the wrapped
 * statement's insert (new row id), any other kind its update/delete (rows changed).
 */
class e_2(private val statement: SpanAwareStatement, private val kind: Int) : () -> Any {
    override fun invoke(): Any =
        if (kind == 0) statement.delegate.executeLongQuery() else statement.delegate.executeIntQuery()
}
