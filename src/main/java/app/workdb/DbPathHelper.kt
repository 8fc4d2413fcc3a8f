package app.workdb

import androidx.work.Logger

/**
 * A class to help with the SQLiteDatabase file that WorkManager creates and its supporting
 * files (-wal, -shm, -journal).
 */
internal object DbPathHelper {

    /**
     * Log tag gets the shared WorkManager prefix through Logger.tagWithPrefix.
     */
    val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

    // Suffixes of the files SQLite keeps beside the database file.
    val SUFFIXES = arrayOf("-journal", "-shm", "-wal")

}
