@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ref

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

/** Holds the one wrapper made for an open database, so every callback sees the same [database]; [kind] tags the holder. */
class RefHolder(@JvmField var database: SupportSQLiteDatabase?, @JvmField val kind: Int) {

    /** The wrapper for [db]: the held one while it wraps the same database, else a new one that is kept. */
    fun wrap(db: SQLiteDatabase): SupportSQLiteDatabase {
        val held = database as FrameworkSQLiteDatabase?
        if (held != null && held.isDelegate(db)) return held
        return FrameworkSQLiteDatabase(db).also { database = it }
    }
}
