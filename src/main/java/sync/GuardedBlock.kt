package sync

/** Work run while the event store is held. */
interface GuardedBlock {
    fun queryDroppedEvents(): Any?
}
