package io.sentry.android.replay.capture

/** The values a replay capture keeps by key: [f] sets one; [u] are the keys. */
class i_2 {
    private val values = HashMap<String, Any?>()

    fun f(value: Any?, key: String) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]

    companion object {
        @JvmField
        val u = arrayOf("segment.timestamp", "replay.type", "replay.id")
    }
}
