/*
 * Reads and writes a FullWidthHalfHeightCoverImage2 as one object holding __typename and the
 * fields ImageAdapter2 handles, which are kept in signedUrlData.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import data.json.JsonReader
import data.json.JsonWriter

object SignedUrlAdapter2 : Resolver<FullWidthHalfHeightCoverImage2> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun toWriter(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FullWidthHalfHeightCoverImage2,
  ) {
    writer.name("__typename")
    // The model names this property typename, not __typename, though the JSON key stays
    // __typename.
    Adapters.string.toWriter(writer, customScalarAdapters, value.typename)
    // ImageAdapter2 gets no name of its own, so its fields follow __typename in the same object.
    ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
  }

  override fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FullWidthHalfHeightCoverImage2 {
    var typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.string.fromReader(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read again from the start of the object
    reader.rewind()
    val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)

    // A missing __typename throws NullPointerException from !!, but only after ImageAdapter2 has
    // already read the object.
    return FullWidthHalfHeightCoverImage2(
      typename = typename!!,
      signedUrlData = signedUrlData
    )
  }
}
