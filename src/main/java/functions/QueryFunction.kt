package functions

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

/** A read of the event store; kind 17: the transport contexts that still have events waiting. */
class QueryFunction(@JvmField val kind: Int) : (SQLiteEventStore) -> Any? {
    override fun invoke(store: SQLiteEventStore): Any? = when (kind) {
        17 -> store.loadActiveContexts()
        else -> throw IllegalArgumentException("no query of kind $kind")
    }
}
