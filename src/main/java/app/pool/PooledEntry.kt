package app.pool

/** A reusable key/value entry; both are cleared when the entry goes back to its pool. */
class PooledEntry {
    @JvmField var key: Any? = null
    @JvmField var value: Any? = null
}
