package app.data2

import android.content.ContentValues

/** The database a migration runs its statements on. */
interface SupportDatabase {
    fun execSql(sql: String)

    fun update(table: String, conflictAlgorithm: Int, values: ContentValues, whereClause: String?, whereArgs: Array<out Any?>?): Int
}
