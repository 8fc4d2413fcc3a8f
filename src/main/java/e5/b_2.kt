package e5

/** A media cache (media3 Cache). */
typealias b_2 = androidx.media3.datasource.cache.Cache
