package app.coroutines2

/** A paged source with its [state]. */
class NavigationSource(@JvmField val state: NavigationState)
