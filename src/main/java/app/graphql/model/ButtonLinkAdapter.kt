/*
 * Converts a CoverImage to and from one JSON object, with __typename handled here and the signed
 * URL fields handled by ImageAdapter2. Reading collects __typename first, rewinds the reader, and
 * then lets ImageAdapter2 read the same object.
 */
package app.graphql.model

import app.collections.ListOf
import data.json.JsonReader
import data.json.JsonWriter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver

object ButtonLinkAdapter: Resolver<Any> {
  val RESPONSE_NAMES: List<String> = ListOf.of("__typename")
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    val item = value as CoverImage
    writer.name("__typename")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, item.typename)
    ImageAdapter2.write(writer, customScalarAdapters, item.signedUrlData)
  }
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    var buttonLink: String? = null
    // Keeps reading while the next name is __typename, so a repeated field leaves its last value.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      buttonLink = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
    }
    reader.rewind()
    val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
    return CoverImage(
      typename = buttonLink!!,
      signedUrlData = signedUrlData
    )
  }
}
