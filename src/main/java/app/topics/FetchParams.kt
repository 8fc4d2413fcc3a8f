package app.topics

import app.cache.CachePolicy

/**
 * Defaults are no forced refresh, network-only policy and cache not bypassed.
 */
class FetchParams(
    val forceRefresh: Boolean = false,
    val cachePolicy: CachePolicy = CachePolicy.NETWORK_ONLY,
    val bypassCache: Boolean = false,
    /** Whether the fetched topics' cover and card images are loaded ahead of showing them. */
    val prefetchImages: Boolean = false
) {
    /** The landing page's form: [prefetchImages] first, then [forceRefresh]. */
    constructor(prefetchImages: Boolean, forceRefresh: Boolean) :
        this(forceRefresh, CachePolicy.NETWORK_ONLY, false, prefetchImages)
}
