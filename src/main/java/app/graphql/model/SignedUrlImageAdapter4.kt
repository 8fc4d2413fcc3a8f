/*
 * Converts a FullWidthHalfHeightCoverImage to and from JSON: __typename is handled here, and
 * ImageAdapter2 fills in the signed URL fields of the same object.
 */
package app.graphql.model

import app.collections.ListOf
import data.json.JsonReader
import data.json.JsonWriter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver

object SignedUrlImageAdapter4: Resolver<Any> {
  val RESPONSE_NAMES: List<String> = ListOf.of("__typename")
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    val item = value as FullWidthHalfHeightCoverImage
    writer.name("__typename")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, item.typename)
    ImageAdapter2.write(writer, customScalarAdapters, item.signedUrlData)
  }
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    var typename: String? = null
    // Loops while the next name matches __typename, the only entry in RESPONSE_NAMES and so at
    // index 0; the last value read wins.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
    }
    // Rewinding lets ImageAdapter2 read the object's fields from the reader again.
    reader.rewind()
    val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
    return FullWidthHalfHeightCoverImage(
      typename = typename!!,
      signedUrlData = signedUrlData
    )
  }
}
