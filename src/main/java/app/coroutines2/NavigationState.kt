package app.coroutines2

/** The state of a paged source: the [store] its events go to. */
class NavigationState(@JvmField val store: Any?)
