package sa

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list as listOf
import com.apollographql.apollo3.api.obj as objOf

/**
 * Apollo's [Adapter] under the name the response adapters implement: [d] reads (`fromJson`), [H]
 * writes (`toJson`). The other names the GraphQL code calls an adapter by ([resolve]/[accept],
 * [fromReader]/[toWriter], [read]/[write], [a]/[b]/[c]) all come to these two.
 */
interface a_2<T> : Adapter<T> {
    fun d(reader: wa.d_2, customScalarAdapters: CustomScalarAdapters): T

    fun H(writer: wa.e_2, customScalarAdapters: CustomScalarAdapters, value: T)

    /** [d] for a reader handed over under Apollo's own type. */
    fun d(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = d(wa.d_2.of(reader), customScalarAdapters)

    /** [H] for a writer handed over under Apollo's own type. */
    fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) = H(wa.e_2.of(writer), customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
        d(wa.d_2.of(reader), customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
        H(wa.e_2.of(writer), customScalarAdapters, value)

    fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = fromJson(reader, customScalarAdapters)

    fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) = toJson(writer, customScalarAdapters, value)

    fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = fromJson(reader, customScalarAdapters)

    fun toWriter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) = toJson(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = fromJson(reader, customScalarAdapters)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) = toJson(writer, customScalarAdapters, value)

    fun writeWithContext(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) = toJson(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) = toJson(writer, customScalarAdapters, value)

    fun readList(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = fromJson(reader, customScalarAdapters)

    fun writeList(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) = toJson(writer, customScalarAdapters, value)

    fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = fromJson(reader, customScalarAdapters)

    fun b(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) = toJson(writer, customScalarAdapters, value)

    fun c(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) = toJson(writer, customScalarAdapters, value)

    /** This adapter wrapped in Apollo's `obj`. */
    fun obj(buffered: Boolean = false): a_2<T> = WrappedAdapter(objOf(buffered))

    /** This adapter wrapped in Apollo's `nullable`. */
    fun nullable(): a_2<T?> = c_2.b(this)

    /** This adapter wrapped in Apollo's `list`. */
    fun list(): a_2<List<T>> = WrappedAdapter(listOf())
}
