/*
 * Adapts Android's SQLiteProgram to SqliteProgram. The public constructor sets kind 1, so each
 * bind and close forwards to the wrapped program. Kind 0 comes from the private constructor and
 * stores values into program treated as a MutableList, with close doing nothing. The overrides are
 * final, so subclasses cannot change this dispatch.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram
import app.data2.SqliteProgram

open class SqliteProgramWrapper private constructor(
    val program: SQLiteProgram,
    val kind: Int
): SqliteProgram {

    constructor(delegate: SQLiteProgram): this(program = delegate, kind = 1)

    final override fun bindBlob2(index: Int, value: ByteArray) {
        when (kind) {
            0 -> {
                bindValue(index, value)
            }
            else -> {
                program.bindBlob(index, value)
            }
        }
    }

    final override fun bindDouble2(index: Int, value: Double) {
        when (kind) {
            0 -> {
                bindValue(index, value)
            }
            else -> {
                program.bindDouble(index, value)
            }
        }
    }

    final override fun bindString2(index: Int, value: String) {
        when (kind) {
            0 -> {
                bindValue(index, value)
            }
            else -> {
                program.bindString(index, value)
            }
        }
    }

    final override fun bindLong2(index: Int, value: Long) {
        when (kind) {
            0 -> {
                bindValue(index, value)
            }
            else -> {
                program.bindLong(index, value)
            }
        }
    }

    /**
     * Maps the 1-based index to a list slot and fills gaps with null. Index 2 on an empty list
     * adds two nulls and stores the value at slot 1; an index below 1 throws.
     */
    fun bindValue(index: Int, value: Any?) {
        val index_0 = index - 1 // adjust for 1-based index
        // Kind 0 needs program to also be a MutableList, or this cast throws.
        val v = program as MutableList<Any?>
        if (index_0 >= v.size) {
            for (i in v.size..index_0) {
                v.add(null)
            }
        }
        v[index_0] = value
    }

    final override fun bindNull2(index: Int) {
        when (kind) {
            0 -> {
                bindValue(index, null)
            }
            else -> {
                program.bindNull(index)
            }
        }
    }

    final override fun close() {
        when (kind) {
            0 -> {
            }
            else -> {
                program.close()
            }
        }
    }
}
