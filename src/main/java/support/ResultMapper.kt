package support

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

/** Turns the rows the event store read into a result; kind 4: the dropped-event counts into client metrics. */
class ResultMapper(@JvmField val kind: Int) : (SQLiteEventStore) -> Any? {
    override fun invoke(store: SQLiteEventStore): Any? = when (kind) {
        4 -> store.loadClientMetrics()
        else -> throw IllegalArgumentException("no result of kind $kind")
    }
}
