package eventstore

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

/** The transport's SQLite event [store]; [inTransaction] runs one read of it and gives what the read returns. */
class SqlEventRecordStore(@JvmField val store: SQLiteEventStore) {
    fun inTransaction(query: (SQLiteEventStore) -> Any?): Any? = query(store)
}
