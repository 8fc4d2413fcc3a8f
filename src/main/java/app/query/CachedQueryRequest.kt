/*
 * Pairs an optional query name with the CacheConfig built from cachePolicy.
 */
package app.query

import app.cache3.CacheConfig
import app.cache.CachePolicy

internal class CachedQueryRequest(
    val queryName: String?,
    cachePolicy: CachePolicy
) : CacheConfig(cachePolicy)
