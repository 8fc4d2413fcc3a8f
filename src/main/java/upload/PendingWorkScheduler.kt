package upload

import eventstore.SqlEventRecordStore

/** Schedules again the uploads of every context in [store] that still has events, through [scheduler]. */
class PendingWorkScheduler(@JvmField val store: SqlEventRecordStore, @JvmField val scheduler: WorkScheduler)
