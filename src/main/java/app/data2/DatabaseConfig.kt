/*
 * Works as a mutable builder. build() validates the fields and returns a new DatabaseConfig
 * carrying them, so later changes to the builder leave the built object unaffected.
 */
package app.data2

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as DatabaseCallback

class DatabaseConfig(val context: Context) {
    var name: String? = null
    var callback: DatabaseCallback? = null
    var useNoBackupDirectory = false
    var allowDataLoss = false

    constructor(
        context: Context,
        name: String?,
        callback: DatabaseCallback,
        useNoBackupDirectory: Boolean,
        allowDataLoss: Boolean
    ) : this(context) {
        this.name = name
        this.callback = callback
        this.useNoBackupDirectory = useNoBackupDirectory
        this.allowDataLoss = allowDataLoss
    }

    /**
     * The local copies allow smart casts of the mutable properties, and require throws
     * IllegalArgumentException with the given message. A callback is always required. Example:
     * useNoBackupDirectory = true with name "" fails, while the same name with
     * useNoBackupDirectory = false builds.
     */
    fun build(): DatabaseConfig {
        val callback = callback
        require(callback != null) { "Must set a callback to create the configuration." }
        if (useNoBackupDirectory) {
            val name = name
            require(name != null && name.isNotEmpty()) { 
                "Must set a non-null database name to a configuration that uses the no backup directory." 
            }
        }
        return DatabaseConfig(context, name, callback, useNoBackupDirectory, allowDataLoss)
    }
}
