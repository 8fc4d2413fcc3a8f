package headers

import net.elvilio.Headers

/** Collects header lines in order and builds [Headers] from them. */
class HeadersBuilder {
    private val builder = okhttp3.Headers.Builder()

    fun add(name: String, value: String): HeadersBuilder {
        builder.add(name, value)
        return this
    }

    fun build(): Headers = Headers(builder.build())
}
