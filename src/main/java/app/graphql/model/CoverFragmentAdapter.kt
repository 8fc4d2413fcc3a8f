/*
 * Reads and writes an OnFeature value as JSON. The reader first scans the object's keys for
 * __typename, then rewinds and hands the same object to CardDataAdapter, which builds featureData.
 * Writing mirrors this: it emits __typename first, then the card fields into the same object.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

private val RESPONSE_NAMES = listOf("__typename")

fun readCoverFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnFeature {
    var __typename: String? = null
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
            else -> break
        }
    }
    // the fragment reads its fields from the start of the object again
    reader.rewind()
    val cardData = CardDataAdapter.fromReader(wa.d_2.of(reader), customScalarAdapters)
    // If the loop ended before a __typename value was read, the !! here throws.
    return OnFeature(
            __typename = __typename!!,
            featureData = cardData
    )
}

fun writeCoverFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnFeature) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    CardDataAdapter.toJson(wa.e_2.of(writer), customScalarAdapters, value.featureData)
}
