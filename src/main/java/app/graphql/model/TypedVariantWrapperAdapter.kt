/*
 * Reads and writes a MediumCellImage2 whose data lies flat in one JSON object. That object holds
 * the __typename key beside the signed-URL fragment fields, which ImageAdapter2 handles.
 */
package app.graphql.model

import app.collections.ListOf
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

public object TypedVariantWrapperAdapter : Resolver<MediumCellImage2> {
  public val RESPONSE_NAMES: List<String> = ListOf.of("__typename")

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MediumCellImage2,
  ) {
    writer.name("__typename")
    Adapters.string.accept(writer, customScalarAdapters, value.__typename)

    // The fragment's fields follow __typename in the same object, with no key of their own.
    ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MediumCellImage2 {
    var typename: String? = null
    while (true) {
      // The loop stops at the first result other than 0. If __typename was not matched before
      // then, typename stays null and typename!! throws NullPointerException.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.string.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment data is read from the same object again, from its start.
    reader.rewind()
    val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
    return MediumCellImage2(
      __typename = typename!!,
      signedUrlData = signedUrlData,
    )
  }
}
