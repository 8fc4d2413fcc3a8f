package executors

/** Told of a throwable a Glide executor thread did not catch. */
interface ErrorListener {
    fun logUncaught(throwable: Throwable)
}
