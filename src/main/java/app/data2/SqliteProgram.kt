package app.data2

import java.io.Closeable

/** A compiled statement whose arguments are bound by 1-based index. */
interface SqliteProgram : Closeable {
    fun bindBlob2(index: Int, value: ByteArray)

    fun bindDouble2(index: Int, value: Double)

    fun bindString2(index: Int, value: String)

    fun bindLong2(index: Int, value: Long)

    fun bindNull2(index: Int)
}
