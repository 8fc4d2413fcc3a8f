/*
 * Builds and runs SQL for a SupportDatabase over a platform SQLiteDatabase: execSql passes a
 * statement through as given, while update assembles an UPDATE with one placeholder per column,
 * then binds the column values and after them the where arguments.
 */
package sqlite

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import app.data2.SupportDatabase

/** Runs migration statements on [database]; values are always bound as arguments. */
class DatabaseHelperWrapper(@JvmField val database: SQLiteDatabase) : SupportDatabase {

    override fun execSql(sql: String) {
        database.execSQL(sql)
    }

    /** Updates the rows [whereClause] matches with [values]; returns how many rows changed. */
    override fun update(table: String, conflictAlgorithm: Int, values: ContentValues, whereClause: String?, whereArgs: Array<out Any?>?): Int {
        require(values.size() != 0) { "Empty values" }
        // conflictAlgorithm indexes CONFLICT_VALUES, so only 0 to 5 work; for example 4 gives
        // "UPDATE  OR IGNORE table SET ".
        val sql = StringBuilder("UPDATE ").append(CONFLICT_VALUES[conflictAlgorithm]).append(table).append(" SET ")
        val bindArgs = ArrayList<Any?>()
        for ((i, column) in values.keySet().withIndex()) {
            sql.append(if (i > 0) "," else "").append(column).append("=?")
            bindArgs.add(values.get(column))
        }
        // Added after the column values because the WHERE placeholders come after the SET ones;
        // binding starts at index 1.
        whereArgs?.let { bindArgs.addAll(it) }
        if (!whereClause.isNullOrEmpty()) sql.append(" WHERE ").append(whereClause)
        database.compileStatement(sql.toString()).use { statement ->
            bindArgs.forEachIndexed { index, arg -> DatabaseUtils.bindObjectToProgram(statement, index + 1, arg) }
            return statement.executeUpdateDelete()
        }
    }

    private companion object {
        val CONFLICT_VALUES = arrayOf("", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE ")
    }
}
