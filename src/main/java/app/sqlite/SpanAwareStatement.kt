/*
 * Implements SqliteStatement in two modes chosen by kind. The public constructor sets kind 1,
 * which forwards binds and close to delegate and runs both queries through sqlSpanManager.execute
 * with an e_2 built from this statement, casting the result to Number. Kind 0 can only be set
 * through the private constructor. It records bound values into sqlSpanManager as a list, ignores
 * close and hands queries to LayoutBindingHelper.fail.
 */
package app.sqlite

import app.cache.CacheEntry
import app.data2.SqliteStatement
import io.sentry.android.sqlite.e_2
import unnamed.LayoutBindingHelper

class SpanAwareStatement private constructor(
    val delegate: SqliteStatement,
    val sqlSpanManager: CacheEntry,
    val sql: String,
    val kind: Int
): SqliteStatement {

    constructor(
        delegate: SqliteStatement,
        sqlSpanManager: CacheEntry,
        sql: String
    ) :this(
        delegate = delegate,
        sqlSpanManager = sqlSpanManager,
        sql = sql,
        kind = 1
    )

    /** The bind arguments the argument-collecting variant (kind 0) keeps, in slot order. */
    val bindArgs: Any? get() = sqlSpanManager

    /**
     * The result of execute must be a Number, or the cast throws ClassCastException.
     */
    override fun executeLongQuery(): Long {
        return when (kind) {
            0 -> {
                LayoutBindingHelper.fail(delegate)
            }
            else -> {
                (sqlSpanManager.execute(e_2(this, 0), sql) as Number).toLong()
            }
        }
    }

    override fun bindDouble(index: Int, value: Double) {
        when (kind) {
            0 -> {
                bindValue(index, value)
            }
            else -> {
                delegate.bindDouble(index, value)
            }
        }
    }

    override fun executeIntQuery(): Int {
        return when (kind) {
            0 -> {
                LayoutBindingHelper.fail(delegate)
            }
            else -> {
                (sqlSpanManager.execute(e_2(this, 1), sql) as Number).toInt()
            }
        }
    }

    override fun bindBlob(index: Int, value: ByteArray) {
        when (kind) {
            0 -> {
                bindValue(index, value)
            }
            else -> {
                delegate.bindBlob(index, value)
            }
        }
    }

    override fun bindString(index: Int, value: String) {
        when (kind) {
            0 -> {
                bindValue(index, value)
            }
            else -> {
                delegate.bindString(index, value)
            }
        }
    }

    override fun bindLong(index: Int, value: Long) {
        when (kind) {
            0 -> {
                bindValue(index, value)
            }
            else -> {
                delegate.bindLong(index, value)
            }
        }
    }

    /**
     * Converts the 1-based SQL index to a list slot and pads with nulls. Binding index 3 on an
     * empty list adds nulls at slots 0 to 2 and then stores the value at slot 2; a later bind of
     * index 1 overwrites slot 0. Index must be at least 1.
     */
    fun bindValue(index: Int, value: Any?) {
        val index_0 = index - 1 // adjust for 1-based index
        val v = sqlSpanManager as ArrayList<Any?>
        if (index_0 >= v.size) {
            for (i in v.size..index_0) {
                v.add(null)
            }
        }
        v[index_0] = value
    }

    override fun bindNull(index: Int) {
        when (kind) {
            0 -> {
                bindValue(index, null)
            }
            else -> {
                delegate.bindNull(index)
            }
        }
    }

    /**
     * Kind 0 leaves the delegate open; only kind 1 closes it.
     */
    override fun close() {
        when (kind) {
            0 -> {
            }
            else -> {
                delegate.close()
            }
        }
    }
}
