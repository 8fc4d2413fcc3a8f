package app.coroutines2

/** A load of [loadType] queued on an emitter, to run with the latest [pagingState] it was given. */
class PendingLoad(@JvmField val loadType: RefreshType, @JvmField var pagingState: PagingSnapshot)
