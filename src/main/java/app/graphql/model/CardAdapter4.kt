/*
 * Converts a card record between JSON and TagData, working field by field. fromJson collects each
 * named value into a local variable and then builds TagData, requiring id, slug, type, title,
 * description and inlineTitle. toJson writes the same twelve fields back in the order of
 * RESPONSE_NAMES. Scalars use the shared Adapters, the series type uses BecomeSerializer, and the
 * three images use nested object adapters made nullable. Neither function opens or closes an
 * object itself.
 */
package app.graphql.model

import app.collections.listOfStrings
import app.input.SeriesType
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter
import serialization.BecomeSerializer

public abstract class CardAdapter4 : Resolver<TagData> {
  public companion object {
    /**
     * The position of each name is the number matched in fromJson's when, so inserting or
     * reordering names shifts every later branch. For example, moving "title" to index 2 would
     * send the title value to the SeriesType reader.
     */
    public val RESPONSE_NAMES: List<String> = listOfStrings("id", "slug", "type", "title",
        "subtitle", "description", "color", "deepLinks", "inlineTitle",
        "fullWidthHalfHeightCoverImage", "fullWidthQuarterHeightCoverImage", "halfWidthCardImage")

    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagData {
      var id: String? = null
      var slug: String? = null
      var type: SeriesType? = null
      var title: String? = null
      var subtitle: String? = null
      var description: String? = null
      var color: Any? = null
      var deepLinks: Any? = null
      var inlineTitle: String? = null
      var fullWidthHalfHeightCoverImage: FullWidthHalfHeightCoverImage? = null
      var fullWidthQuarterHeightCoverImage: FullWidthQuarterHeightCoverImage? = null
      var halfWidthCardImage: HalfWidthCardImage? = null
      // The loop runs until selectName returns anything outside 0 to 11. A name seen twice simply
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.string.resolve(reader, customScalarAdapters)
          1 -> slug = Adapters.string.resolve(reader, customScalarAdapters)
          2 -> type = BecomeSerializer.readSeriesType(reader, customScalarAdapters)
          3 -> title = Adapters.string.resolve(reader, customScalarAdapters)
          4 -> subtitle = Adapters.nullableString.resolve(reader, customScalarAdapters)
          5 -> description = Adapters.string.resolve(reader, customScalarAdapters)
          6 -> color = Adapters.nullableAny.resolve(reader, customScalarAdapters)
          7 -> deepLinks = Adapters.nullableAny.resolve(reader, customScalarAdapters)
          8 -> inlineTitle = Adapters.string.resolve(reader, customScalarAdapters)
          // The nested result is cast to the declared image type, and as throws ClassCastException
          // if the adapter returns any other class.
          9 -> fullWidthHalfHeightCoverImage =
              Adapters.nullable(Adapters.obj(SignedUrlImageAdapter4, true)).resolve(reader,
              customScalarAdapters) as FullWidthHalfHeightCoverImage?
          10 -> fullWidthQuarterHeightCoverImage =
              Adapters.nullable(Adapters.obj(SmallSquareCoverImageAdapter2,
              true)).resolve(reader, customScalarAdapters) as FullWidthQuarterHeightCoverImage?
          11 -> halfWidthCardImage =
              Adapters.nullable(Adapters.obj(QuestionAdapter, true)).resolve(reader, customScalarAdapters) as HalfWidthCardImage?
          else -> break
        }
      }
      // The !! checks make six fields mandatory. If the input lacked "slug", for example, slug
      // stays null and this throws NullPointerException rather than returning a partial TagData.
      // Subtitle, color, deepLinks and the images may remain null.
      return TagData(
        id!!,
        slug!!,
        type!!,
        title!!,
        subtitle,
        description!!,
        color,
        deepLinks,
        inlineTitle!!,
        fullWidthHalfHeightCoverImage,
        fullWidthQuarterHeightCoverImage,
        halfWidthCardImage,
      )
    }

    /**
     * Writes every name even when its value is null, so the output carries all twelve keys in
     * RESPONSE_NAMES order.
     */
    public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TagData,
    ) {
      writer.name("id")
      Adapters.string.accept(writer, customScalarAdapters, value.id)

      writer.name("slug")
      Adapters.string.accept(writer, customScalarAdapters, value.slug)

      writer.name("type")
      BecomeSerializer.writeSeriesType(writer, customScalarAdapters, value.type)

      writer.name("title")
      Adapters.string.accept(writer, customScalarAdapters, value.title)

      writer.name("subtitle")
      Adapters.nullableString.accept(writer, customScalarAdapters, value.subtitle)

      writer.name("description")
      Adapters.string.accept(writer, customScalarAdapters, value.description)

      writer.name("color")
      Adapters.nullableAny.accept(writer, customScalarAdapters, value.color)

      writer.name("deepLinks")
      Adapters.nullableAny.accept(writer, customScalarAdapters, value.deepLinks)

      writer.name("inlineTitle")
      Adapters.string.accept(writer, customScalarAdapters, value.inlineTitle)

      writer.name("fullWidthHalfHeightCoverImage")
      Adapters.nullable(Adapters.obj(SignedUrlImageAdapter4, true)).accept(writer,
          customScalarAdapters, value.fullWidthHalfHeightCoverImage)

      writer.name("fullWidthQuarterHeightCoverImage")
      Adapters.nullable(Adapters.obj(SmallSquareCoverImageAdapter2, true)).accept(writer,
          customScalarAdapters, value.fullWidthQuarterHeightCoverImage)

      writer.name("halfWidthCardImage")
      Adapters.nullable(Adapters.obj(QuestionAdapter, true)).accept(writer, customScalarAdapters,
          value.halfWidthCardImage)
    }
  }
}
