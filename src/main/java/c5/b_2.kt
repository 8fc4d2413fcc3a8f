package c5

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.media3.database.StandaloneDatabaseProvider

/**
 * media3's own database for download and cache indexes: [name] and [version] are the ones
 * [StandaloneDatabaseProvider] opens ("exoplayer_internal.db", 1), [factory] is left to SQLite.
 */
class b_2(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int) :
    StandaloneDatabaseProvider(context)
