package net.elvilio

/** HTTP headers in the order received, read by index or by name (OkHttp's Headers). */
class Headers(@JvmField val headers: okhttp3.Headers) {
    fun size(): Int = headers.size

    fun name(index: Int): String = headers.name(index)

    fun value(index: Int): String = headers.value(index)

    operator fun get(name: String): String? = headers[name]
}
