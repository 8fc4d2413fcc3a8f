package app.cache

/**
 * Where a use case takes its data from. Use cases that keep a copy in memory branch on the
 * ordinal (SessionUseCase, FetchCurrentPlansUseCase): 0 reads only the copy in memory, 1 and 3
 * fetch from the network, 2 gives the copy in memory first and then the network's.
 * The GraphQL client takes it as a [QueryCachePolicy] ([QueryCachePolicy.from]).
 */
enum class CachePolicy {
    /** Only what is kept; never the network. */
    CACHE_ONLY,

    /** Only the network. */
    NETWORK_ONLY,

    /** What is kept, then (or, if nothing is kept, only) the network. */
    CACHE_FIRST,

    /** The network, to refresh what is kept. */
    CACHE_UPDATE,

    /** The network, and what is kept if the network fails. */
    NETWORK_FIRST,
}
