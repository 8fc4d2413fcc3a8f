package app.coroutines2

/** Runs the loads an emitter queues: a load of [loadType] with what [pagingState] holds. */
interface MediatorAccessor {
    fun requestLoad(scope: Any?, loadType: RefreshType, pagingState: PagingSnapshot)
}
