package sa

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

/** A real Apollo adapter (String, nullable, list, obj, present, ...) under the app's adapter names. */
class WrappedAdapter<T>(private val adapter: Adapter<T>) : a_2<T> {
    override fun d(reader: wa.d_2, customScalarAdapters: CustomScalarAdapters): T =
        adapter.fromJson(reader.unwrap(), customScalarAdapters)

    override fun H(writer: wa.e_2, customScalarAdapters: CustomScalarAdapters, value: T) =
        adapter.toJson(writer.unwrap(), customScalarAdapters, value)
}
