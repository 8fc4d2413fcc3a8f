/*
 * Holds the cache policy setting, which defaults to CACHE_FIRST; the class is open for
 * subclassing.
 */
package app.cache3

import app.cache.CachePolicy

open class CacheConfig(
    val cachePolicy: CachePolicy = CachePolicy.CACHE_FIRST
)
