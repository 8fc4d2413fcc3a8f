package app.coroutines2

/** A load of the given [type] was asked for. */
data class RefreshEvent(@JvmField val type: RefreshType) : NavigationEvent
