package headers

import okhttp3.Headers

/** Collects header lines in order and builds [Headers] from them. */
class HeadersBuilder {
    private val builder = Headers.Builder()

    fun add(name: String, value: String): HeadersBuilder {
        builder.add(name, value)
        return this
    }

    fun build(): Headers = builder.build()
}
