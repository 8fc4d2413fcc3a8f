/*
 * Reads and writes a mood check-in as JSON with five fields, all of them optional. fromJson
 * collects whichever names appear and builds MoodCheckInData, and toJson writes all five keys in
 * RESPONSE_NAMES order. The emotion image is handled by TagAdapter through a nullable object
 * adapter.
 */
package app.graphql.model

import app.collections.listOfStrings
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

public abstract class EmotionAdapter : Resolver<MoodCheckInData> {
  public companion object {
    public val RESPONSE_NAMES: List<String> = listOfStrings("feeling", "emotion", "emotionImageId",
        "emotionImage", "comment")

    /**
     * No field uses !!, so an object containing none of the five names still yields
     * MoodCheckInData with every property null instead of throwing.
     */
    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoodCheckInData {
      var feeling: Int? = null
      var emotion: String? = null
      var emotionImageId: String? = null
      var emotionImage: EmotionImage? = null
      var comment: String? = null
      while (true) {
        // Branch numbers follow RESPONSE_NAMES positions; for example, 3 is "emotionImage". Any
        // other result stops the loop, and a repeated name overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> feeling = Adapters.nullableInt.resolve(reader, customScalarAdapters)
          1 -> emotion = Adapters.nullableString.resolve(reader, customScalarAdapters)
          2 -> emotionImageId = Adapters.nullableString.resolve(reader, customScalarAdapters)
          3 -> emotionImage =
              Adapters.nullable(Adapters.obj(TagAdapter, true)).resolve(reader, customScalarAdapters) as EmotionImage?
          4 -> comment = Adapters.nullableString.resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      return MoodCheckInData(
        feeling,
        emotion,
        emotionImageId,
        emotionImage,
        comment,
      )
    }

    /**
     * Writes each key even for null values, in the same order that fromJson's list uses.
     */
    public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MoodCheckInData,
    ) {
      writer.name("feeling")
      Adapters.nullableInt.accept(writer, customScalarAdapters, value.feeling)

      writer.name("emotion")
      Adapters.nullableString.accept(writer, customScalarAdapters, value.emotion)

      writer.name("emotionImageId")
      Adapters.nullableString.accept(writer, customScalarAdapters, value.emotionImageId)

      writer.name("emotionImage")
      Adapters.nullable(Adapters.obj(TagAdapter, true)).accept(writer, customScalarAdapters,
          value.emotionImage)

      writer.name("comment")
      Adapters.nullableString.accept(writer, customScalarAdapters, value.comment)
    }
  }
}
