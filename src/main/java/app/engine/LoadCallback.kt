package app.engine

/** Writes the data for one disk cache entry (Glide's DiskCache.Writer). */
typealias LoadCallback = com.bumptech.glide.load.engine.cache.DiskCache.Writer
