package app.util

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/** Helpers the variable writers call between two fields. */
object StringUtils {
    /** Writes [value] with [adapter], then the name of the field that follows, [nextName]. */
    @JvmStatic
    fun <T> writeNamed(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) {
        adapter.toJson(writer, customScalarAdapters, value)
        writer.name(nextName)
    }

    /** The same as [writeNamed], under the name the response adapters call it by. */
    @JvmStatic
    fun <T> writeValue(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) =
        writeNamed(value, adapter, writer, customScalarAdapters, nextName)

    /**
     * The result of an operation whose response is not mapped: [Unit], whatever [value] holds (as
     * the mappers return a bare object for a response they only check).
     */
    @JvmStatic
    fun unsupported(value: Any?): Any = Unit
}
