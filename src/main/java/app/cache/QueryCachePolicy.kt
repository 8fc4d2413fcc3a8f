package app.cache

import com.apollographql.apollo3.cache.normalized.FetchPolicy

/**
 * The cache policy of one GraphQL call, as the Apollo client takes it ([httpFetchPolicy] is set on
 * the call by GraphqlRepository). Use cases pass their [CachePolicy] through [from].
 */
enum class QueryCachePolicy(val httpFetchPolicy: FetchPolicy) {
    CACHE_ONLY(FetchPolicy.CacheOnly),
    NETWORK_ONLY(FetchPolicy.NetworkOnly),
    CACHE_FIRST(FetchPolicy.CacheFirst),
    NETWORK_FIRST(FetchPolicy.NetworkFirst);

    companion object {
        /** CACHE_UPDATE asks the network, whose answer replaces what is kept. */
        @JvmStatic
        fun from(cachePolicy: CachePolicy): QueryCachePolicy = when (cachePolicy) {
            CachePolicy.CACHE_ONLY -> CACHE_ONLY
            CachePolicy.NETWORK_ONLY, CachePolicy.CACHE_UPDATE -> NETWORK_ONLY
            CachePolicy.CACHE_FIRST -> CACHE_FIRST
            CachePolicy.NETWORK_FIRST -> NETWORK_FIRST
        }
    }
}
