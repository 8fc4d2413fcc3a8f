/*
 * Reads and writes a PosterImageHalfWidthQuarterHeight as one JSON object, with __typename handled
 * here and the signed URL fields handled by ImageAdapter2. The reader is rewound after __typename
 * so that ImageAdapter2 reads the object again.
 */
package app.graphql.model

import app.collections.ListOf
import data.json.JsonReader
import data.json.JsonWriter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver

object SignedUrlHolderAdapter4: Resolver<Any?> {
  val RESPONSE_NAMES: List<String> = ListOf.of("__typename")
  /**
   * The value type is nullable, but a null value fails the cast to
   * PosterImageHalfWidthQuarterHeight.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
    val item = value as PosterImageHalfWidthQuarterHeight
    writer.name("__typename")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, item.typename)
    ImageAdapter2.write(writer, customScalarAdapters, item.signedUrlData)
  }
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    var typename: String? = null
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
    }
    reader.rewind()
    val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
    return PosterImageHalfWidthQuarterHeight(
      typename = typename!!,
      signedUrlData = signedUrlData
    )
  }
}
