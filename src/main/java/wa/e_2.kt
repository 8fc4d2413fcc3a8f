package wa

import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Apollo's [JsonWriter] under the name the response adapters call, with the short member names they
 * use. [Q0] is `name`, [K] is `value(String)`; everything else is the real writer's.
 */
interface e_2 : JsonWriter {
    fun Q0(name: String): JsonWriter = name(name)

    fun K(value: String): JsonWriter = value(value)

    /** The Apollo writer this one hands its work to. */
    fun unwrap(): JsonWriter = this

    private class Wrapped(private val writer: JsonWriter) : e_2, JsonWriter by writer {
        override fun unwrap(): JsonWriter = writer
    }

    companion object {
        /** The same writer under this name, wrapping it only when it isn't one already. */
        @JvmStatic
        fun of(writer: JsonWriter): e_2 = writer as? e_2 ?: Wrapped(writer)
    }
}
