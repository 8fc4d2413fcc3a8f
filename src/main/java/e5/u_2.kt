package e5

/** Keeps every cached byte until it is removed (media3 NoOpCacheEvictor). */
typealias u_2 = androidx.media3.datasource.cache.NoOpCacheEvictor
