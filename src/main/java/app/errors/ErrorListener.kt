package app.errors

/** Told of a throwable a Glide executor thread did not catch. */
interface ErrorListener {
    fun handleUncaught(error: Throwable)
}
