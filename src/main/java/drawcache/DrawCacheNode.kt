package drawcache

/** A draw node that caches what [buildCache] builds. */
interface DrawCacheNode {
    val buildCache: (DrawCacheScope) -> Any?
}
