/*
 * Maps a series-summary JSON object to NonAuthTagData and back. The reader walks keys with
 * selectName against RESPONSE_NAMES and stores each value by the index it matches. It then builds
 * the result, and a required field left unread throws through its !!. The writer emits all eleven
 * keys in a fixed order. The three cover-image fields are nested objects that go through nullable,
 * obj-wrapped adapters.
 */
package app.graphql.model

import adapters.SeriesTypeAdapter
import app.input.SeriesType
import data.model.Adapters
import data.model.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Position in this list is the case number in the read loop's when, so inserting or reordering
 * names shifts which branch handles a key. For example, "type" sits at index 2 and goes to
 * SeriesTypeAdapter.
 */
private val RESPONSE_NAMES = listOf(
    "id",
    "slug",
    "type",
    "title",
    "subtitle",
    "description",
    "color",
    "inlineTitle",
    "fullWidthHalfHeightCoverImage",
    "fullWidthQuarterHeightCoverImage",
    "halfWidthCardImage",
)

/**
 * The required fields are id, slug, type, title, description and inlineTitle. subtitle, color and
 * the three images may stay null.
 */
fun readSeriesSummary(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NonAuthTagData {
    var id: String? = null
    var slug: String? = null
    var type: SeriesType? = null
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    var color: Any? = null
    var inlineTitle: String? = null
    var fullWidthHalfHeightCoverImage: FullWidthHalfHeightCoverImage3? = null
    var fullWidthQuarterHeightCoverImage: FullWidthQuarterHeightCoverImage2? = null
    var halfWidthCardImage: HalfWidthCardImage2? = null
    while (true) {
        // Any result outside 0 to 10 ends the loop. A key that appears twice is assigned twice, so
        // the later value wins.
        when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
            1 -> slug = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
            2 -> type = SeriesTypeAdapter.read(reader, customScalarAdapters)
            3 -> title = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
            // Unlike title, subtitle goes through the nullable adapter with a String? cast, so a
            // JSON null is accepted here.
            4 -> subtitle = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters) as String?
            5 -> description = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
            // color is kept as an untyped Any? with no cast, so its shape is left to callers.
            6 -> color = Adapters.NullableAnyAdapter.resolve(reader, customScalarAdapters)
            7 -> inlineTitle = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
            // Each image adapter is wrapped in obj(..., true) and then nullable, and the result is
            // cast to the matching image type.
            8 -> fullWidthHalfHeightCoverImage =
                    Adapters.nullable(Adapters.obj(NodeWithTypenameAdapter, true)).resolve(reader,
                            customScalarAdapters) as FullWidthHalfHeightCoverImage3?
            9 -> fullWidthQuarterHeightCoverImage =
                    Adapters.nullable(Adapters.obj(TypedItemAdapter, true)).resolve(reader,
                            customScalarAdapters) as FullWidthQuarterHeightCoverImage2?
            10 -> halfWidthCardImage =
                    Adapters.nullable(Adapters.obj(SignedUrlItemAdapter, true)).resolve(reader,
                            customScalarAdapters) as HalfWidthCardImage2?
            else -> break
        }
    }
    // A missing required key shows up here as a NullPointerException from !!, not inside the loop.
    return NonAuthTagData(
            id = id!!,
            slug = slug!!,
            type = type!!,
            title = title!!,
            subtitle = subtitle,
            description = description!!,
            color = color,
            inlineTitle = inlineTitle!!,
            fullWidthHalfHeightCoverImage = fullWidthHalfHeightCoverImage,
            fullWidthQuarterHeightCoverImage = fullWidthQuarterHeightCoverImage,
            halfWidthCardImage = halfWidthCardImage
    )
}

/**
 * Writes every key unconditionally, even optional ones whose value is null, in the same order as
 * RESPONSE_NAMES.
 */
fun writeSeriesSummary(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NonAuthTagData) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("slug")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.slug)
    writer.name("type")
    SeriesTypeAdapter.write(writer, customScalarAdapters, value.type)
    writer.name("title")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.title)
    writer.name("subtitle")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.subtitle)
    writer.name("description")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.description)
    writer.name("color")
    Adapters.NullableAnyAdapter.accept(writer, customScalarAdapters, value.color)
    writer.name("inlineTitle")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.inlineTitle)
    writer.name("fullWidthHalfHeightCoverImage")
    // Each image adapter here matches the one readSeriesSummary uses for the same key; changing
    // one side alone breaks the round trip.
    Adapters.nullable(Adapters.obj(NodeWithTypenameAdapter, true)).accept(writer, customScalarAdapters, value.fullWidthHalfHeightCoverImage)
    writer.name("fullWidthQuarterHeightCoverImage")
    Adapters.nullable(Adapters.obj(TypedItemAdapter, true)).accept(writer, customScalarAdapters, value.fullWidthQuarterHeightCoverImage)
    writer.name("halfWidthCardImage")
    Adapters.nullable(Adapters.obj(SignedUrlItemAdapter, true)).accept(writer, customScalarAdapters, value.halfWidthCardImage)
}
