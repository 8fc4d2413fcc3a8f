package app.result

/** Where a result's data came from. */
enum class LoadSource {
    FRESH,
    CACHE,
    OFFLINE_CACHE
}
