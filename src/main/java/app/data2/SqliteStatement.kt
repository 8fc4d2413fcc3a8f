package app.data2

/**
 * A compiled SQLite statement (the role of androidx.sqlite's SupportSQLiteStatement): binds take
 * 1-based indexes; executeLongQuery runs an insert and gives the new row id, executeIntQuery runs
 * an update/delete and gives the number of rows changed.
 */
interface SqliteStatement {
    fun executeLongQuery(): Long
    fun executeIntQuery(): Int
    fun bindNull(index: Int)
    fun bindLong(index: Int, value: Long)
    fun bindDouble(index: Int, value: Double)
    fun bindString(index: Int, value: String)
    fun bindBlob(index: Int, value: ByteArray)
    fun close()
}
