/*
 * Internal Resolver for MediumCoverImage3 that splits one JSON object into two parts. The
 * __typename string is read and written directly. The signed URL image fields are delegated to
 * ImageAdapter2.readImage and writeImage. The reader is rewound between the two steps.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

internal object MomentRefAdapter : Resolver<MediumCoverImage3> {
  val typenameKeys: List<String> = listOf("__typename")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MediumCoverImage3
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, value.typename)
    ImageAdapter2.writeImage(writer, customScalarAdapters, value.signedUrlData)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediumCoverImage3 {
    var typename: String? = null
    // This loop stops at the first name other than __typename. A missing or later __typename
    // leaves typename null, and building MediumCoverImage3 then throws.
    while (true) {
      when(reader.selectName(typenameKeys)) {
        0 -> typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val signedUrlData = ImageAdapter2.readImage(reader, customScalarAdapters)

    return MediumCoverImage3(
            typename = typename!!,
            signedUrlData = signedUrlData
    )
  }
}
