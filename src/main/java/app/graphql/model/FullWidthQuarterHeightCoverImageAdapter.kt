/*
 * Reads and writes a Collection2 as one JSON object: __typename plus the fragment fields that
 * ScreenAdapter handles, which are stored in bundleCollectionData.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import data.json.JsonReader
import data.json.JsonWriter

object FullWidthQuarterHeightCoverImageAdapter : Resolver<Collection2> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun toWriter(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Collection2,
  ) {
    writer.name("__typename")
    Adapters.string.toWriter(writer, customScalarAdapters, value.__typename)
    // No name is written before ScreenAdapter.toJson, so its fields follow __typename in the same
    // object.
    ScreenAdapter.toJson(writer, customScalarAdapters, value.bundleCollectionData)
  }

  override fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Collection2 {
    var typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.string.fromReader(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read again from the start of the object
    reader.rewind()
    val bundleCollectionData = ScreenAdapter.fromJson(reader, customScalarAdapters)

    return Collection2(
      __typename = typename!!,
      bundleCollectionData = bundleCollectionData
    )
  }
}
