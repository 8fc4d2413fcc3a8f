/*
 * Holds a tag feed's id, page size and offset, plus the cache policy.
 */
package app.usecase.mapping

import app.cache.CachePolicy
import app.cache3.CacheConfig

class FetchTagFeedRequest(
    val id: String,
    var pageSize: Int = 10,
    val offset: Int = 0,
    cachePolicy: CachePolicy = CachePolicy.CACHE_FIRST,
) : CacheConfig(cachePolicy)
