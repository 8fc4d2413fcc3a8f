package app.load

/** Glide's cache key. */
typealias Key = com.bumptech.glide.load.Key
