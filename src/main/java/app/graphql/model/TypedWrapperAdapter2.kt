/*
 * Serialises PosterImage2 as one flat JSON object. The object holds __typename and, beside it, the
 * signed-URL image fields that ImageAdapter2 writes and reads.
 */
package app.graphql.model

import app.collections.ListOf
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

public object TypedWrapperAdapter2 : Resolver<PosterImage2> {
  public val RESPONSE_NAMES: List<String> = ListOf.of("__typename")

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PosterImage2,
  ) {
    writer.name("__typename")
    Adapters.string.accept(writer, customScalarAdapters, value.typename)

    // ImageAdapter2 writes its fields straight after __typename, without nesting them under
    // another key.
    ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PosterImage2 {
    var typename: String? = null
    while (true) {
      // Only index 0 is known, so any other selectName result ends the scan. If __typename was
      // never matched, typename!! throws.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.string.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment data is read from the same object again, from its start.
    reader.rewind()
    val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
    return PosterImage2(
      typename = typename!!,
      signedUrlData = signedUrlData,
    )
  }
}
