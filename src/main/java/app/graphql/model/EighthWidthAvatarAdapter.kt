package app.graphql.model

import app.collections.ListOf
import data.json.JsonReader
import data.json.JsonWriter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver

object EighthWidthAvatarAdapter: Resolver<Any> {
  val RESPONSE_NAMES: List<String> = ListOf.of("__typename")
  /**
   * Writes __typename first, then lets ImageAdapter2 add the image fields to the same JSON object.
   * A value that is not an Image2 fails the cast.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    val item = value as Image2
    writer.name("__typename")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, item.__typename)
    ImageAdapter2.writeImage(writer, customScalarAdapters, item.signedUrlData)
  }
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    var eighthWidthAvatar: String? = null
    // Repeated __typename keys keep the last value; the first other name ends the loop.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      eighthWidthAvatar = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
    }
    reader.rewind()
    val signedUrlData = ImageAdapter2.readImage(reader, customScalarAdapters)
    // Throws if __typename never appeared in the object.
    return Image2(
      __typename = eighthWidthAvatar!!,
      signedUrlData = signedUrlData
    )
  }
}
