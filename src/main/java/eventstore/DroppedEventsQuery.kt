package eventstore

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

/** Reads the dropped-event counts: [sql] with [arguments], the rows turned into the report by [mapper]. */
class DroppedEventsQuery(
    @JvmField val store: SqlEventRecordStore,
    @JvmField val sql: String,
    @JvmField val arguments: Map<Any?, Any?>,
    @JvmField val mapper: (SQLiteEventStore) -> Any?,
) : (SQLiteEventStore) -> Any? {
    override fun invoke(eventStore: SQLiteEventStore): Any? = mapper(eventStore)
}
