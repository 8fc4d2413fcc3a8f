/*
 * Carries a collection id, an optional paging limit and offset, and a cache policy that defaults
 * to CACHE_FIRST.
 */
package app.collection2

import app.cache3.CacheConfig
import app.cache.CachePolicy

class CollectionRequest(
    val id: String,
    val limit: Int? = null,
    val offset: Int? = null,
    cachePolicy: CachePolicy = CachePolicy.CACHE_FIRST
    ) : CacheConfig(cachePolicy)
