/*
 * Reads and writes PosterData as __typename plus poster fields in one JSON object, delegating the
 * poster part to CardAdapter3. readSection wraps the reader with wa.d_2.of, and writeSection wraps
 * the writer with wa.e_2.of. Neither method begins or ends the object.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

internal object SectionAdapter {
  val typenameKeys: List<String> = listOf("__typename")

  fun readSection(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PosterData {
    var typename: String? = null
    // Only names matching __typename are taken here. Reading stops at the first other name, and a
    // null typename makes the !! below throw.
    while (true) {
      when(reader.selectName(typenameKeys)) {
        0 -> typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val posterData2 = CardAdapter3.read(wa.d_2.of(reader), customScalarAdapters)

    return PosterData(
            __typename = typename!!,
            posterData = posterData2
    )
  }

  fun writeSection(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PosterData
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)
    CardAdapter3.write(wa.e_2.of(writer), customScalarAdapters, value.posterData)
  }
}
