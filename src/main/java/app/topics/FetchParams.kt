package app.topics

import app.cache.CachePolicy

/**
 * Defaults are no forced refresh, network-only policy and cache not bypassed.
 */
class FetchParams(
    val forceRefresh: Boolean = false,
    val cachePolicy: CachePolicy = CachePolicy.NETWORK_ONLY,
    val bypassCache: Boolean = false
)
