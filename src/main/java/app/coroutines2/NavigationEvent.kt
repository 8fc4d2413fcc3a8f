package app.coroutines2

/** One event a paged source's store records. */
interface NavigationEvent
