package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** What an open helper is made from: the database [name] (null = in memory) and where and how it is opened. */
class DatabaseConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLossOnRecovery: Boolean,
    @JvmField val writeAheadLoggingEnabled: Boolean,
)
