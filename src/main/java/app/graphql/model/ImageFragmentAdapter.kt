package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Index 0 is the only branch matched below; keep this list in step.
 */
private val RESPONSE_NAMES = listOf("__typename")

/**
 * Throws if __typename is absent; singleData comes from the same object via ProductAdapter.
 */
fun readImageFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSingleData {
    var __typename: String? = null
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
            else -> break
        }
    }
    // the fragment reads its fields from the start of the object again
    reader.rewind()
    val productData = ProductAdapter.read(wa.d_2.of(reader), customScalarAdapters)
    return OnSingleData(
            __typename = __typename!!,
            singleData = productData
    )
}

/**
 * Emits bare fields; the caller must have opened the object.
 */
fun writeImageFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSingleData) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    ProductAdapter.write(wa.e_2.of(writer), customScalarAdapters, value.singleData)
}
