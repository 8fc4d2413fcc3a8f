/*
 * Maps a channel record between JSON and ProducerInfo. fromJson gathers eight named fields and
 * requires id, feedId, shortName, fullName and type, while toJson writes all eight back in list
 * order. The channel type goes through ChannelTypeAdapter, and the avatar goes through a nullable
 * object adapter built on SessionAdapter.
 */
package app.graphql.model

import app.collections.listOfStrings
import app.input.ChannelType
import app.adapters.ChannelTypeAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

public abstract class ChannelAdapter2 : Resolver<ProducerInfo> {
  public companion object {
    /**
     * The indices here match the when branches in fromJson, from 0 for "id" through 7 for
     * "eighthWidthSquareAvatar".
     */
    public val RESPONSE_NAMES: List<String> = listOfStrings("id", "feedId", "shortName", "fullName",
        "type", "deepLink", "deepLinks", "eighthWidthSquareAvatar")

    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProducerInfo {
      var id: String? = null
      var feedId: String? = null
      var shortName: String? = null
      var fullName: String? = null
      var type: ChannelType? = null
      var deepLink: String? = null
      var deepLinks: Any? = null
      var eighthWidthSquareAvatar: EighthWidthSquareAvatar2? = null
      while (true) {
        // Any selectName result outside 0 to 7 ends the read, and a repeated name keeps its last
        // value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.string.resolve(reader, customScalarAdapters)
          1 -> feedId = Adapters.string.resolve(reader, customScalarAdapters)
          2 -> shortName = Adapters.string.resolve(reader, customScalarAdapters)
          3 -> fullName = Adapters.string.resolve(reader, customScalarAdapters)
          4 -> type = ChannelTypeAdapter.read(reader, customScalarAdapters)
          5 -> deepLink = Adapters.nullableString.resolve(reader, customScalarAdapters)
          6 -> deepLinks = Adapters.nullableAny.resolve(reader, customScalarAdapters)
          // The avatar object is cast to EighthWidthSquareAvatar2?, and as throws
          // ClassCastException if the adapter returns another class.
          7 -> eighthWidthSquareAvatar =
              Adapters.nullable(Adapters.obj(SessionAdapter, true)).resolve(reader, customScalarAdapters) as EighthWidthSquareAvatar2?
          else -> break
        }
      }
      // If any of the five required fields was absent, its !! throws NullPointerException.
      // deepLink, deepLinks and the avatar pass through as null.
      return ProducerInfo(
        id!!,
        feedId!!,
        shortName!!,
        fullName!!,
        type!!,
        deepLink,
        deepLinks,
        eighthWidthSquareAvatar,
      )
    }

    /**
     * Emits a key for every field, nulls included, into an object the caller has opened and will
     * close.
     */
    public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProducerInfo,
    ) {
      writer.name("id")
      Adapters.string.accept(writer, customScalarAdapters, value.id)

      writer.name("feedId")
      Adapters.string.accept(writer, customScalarAdapters, value.feedId)

      writer.name("shortName")
      Adapters.string.accept(writer, customScalarAdapters, value.shortName)

      writer.name("fullName")
      Adapters.string.accept(writer, customScalarAdapters, value.fullName)

      writer.name("type")
      ChannelTypeAdapter.write(writer, customScalarAdapters, value.type)

      writer.name("deepLink")
      Adapters.nullableString.accept(writer, customScalarAdapters, value.deepLink)

      writer.name("deepLinks")
      Adapters.nullableAny.accept(writer, customScalarAdapters, value.deepLinks)

      writer.name("eighthWidthSquareAvatar")
      Adapters.nullable(Adapters.obj(SessionAdapter, true)).accept(writer, customScalarAdapters,
          value.eighthWidthSquareAvatar)
    }
  }
}
