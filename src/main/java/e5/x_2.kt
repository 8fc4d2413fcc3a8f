package e5

/** The media cache in a folder, indexed in a database (media3 SimpleCache). */
typealias x_2 = androidx.media3.datasource.cache.SimpleCache
