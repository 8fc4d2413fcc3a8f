package wa

import com.apollographql.apollo3.api.json.JsonReader

/**
 * Apollo's [JsonReader] under the name the response adapters call, with the short member names they
 * use. [D0] is `selectName`, [E0] is `rewind`; everything else is the real reader's.
 */
interface d_2 : JsonReader {
    fun D0(names: List<String>): Int = selectName(names)

    fun E0() = rewind()

    /** The Apollo reader this one hands its work to. */
    fun unwrap(): JsonReader = this

    private class Wrapped(private val reader: JsonReader) : d_2, JsonReader by reader {
        override fun unwrap(): JsonReader = reader
    }

    companion object {
        /** The same reader under this name, wrapping it only when it isn't one already. */
        @JvmStatic
        fun of(reader: JsonReader): d_2 = reader as? d_2 ?: Wrapped(reader)
    }
}
