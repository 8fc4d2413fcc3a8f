package app.lifecycle

/** A lifecycle that listeners join and leave. */
interface CallbackRegistry {
    fun notifyStart(callback: FetchCallback)

    fun clearCallback(callback: FetchCallback)
}
