/*
 * Forwards each platform open hook to callback, wrapping the raw database through dbRef first so
 * the callback gets the support-library type.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.ref.RefHolder

/** The platform open helper that hands each step (configure, create, upgrade, downgrade, open) to [callback]. */
class DatabaseHelper(
    @JvmField val context: Context,
    name: String?,
    @JvmField val dbRef: RefHolder,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version) {

    /**
     * Runs first, before create, upgrade or downgrade and before onOpen.
     */
    override fun onConfigure(db: SQLiteDatabase) {
        callback.onConfigure(dbRef.wrap(db))
    }

    override fun onCreate(db: SQLiteDatabase) {
        callback.onCreate(dbRef.wrap(db))
    }

    /**
     * The target version is callback.version, given to the superclass, so a database stored at 2
     * with a callback at 3 arrives here as 2 and 3.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onUpgrade(dbRef.wrap(db), oldVersion, newVersion)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onDowngrade(dbRef.wrap(db), oldVersion, newVersion)
    }

    override fun onOpen(db: SQLiteDatabase) {
        callback.onOpen(dbRef.wrap(db))
    }
}
