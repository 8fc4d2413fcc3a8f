/*
 * Maps TopicData to and from the fields of an enclosing JSON object, using the ten names in
 * fieldNames. readPageData collects each field into a local variable and stops at the first
 * unlisted name. It then builds TopicData, which requires five of the fields. writePageData emits
 * the same ten names in the same order and never opens or closes an object, so callers such as
 * ContainerAdapter can put __typename beside them.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

internal object PageDataAdapter {
  /**
   * Order matters: selectName returns the index into this list, and the when branches in
   * readPageData rely on it. For example, the name "title" yields 2 and fills title.
   */
  val fieldNames: List<String> = listOf("id", "slug", "title", "subtitle",
          "description", "inlineTitle", "fullWidthQuarterHeightCoverImage", "halfWidthCardImage",
          "deepLink", "deepLinks"
  )

  fun readPageData(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicData {
    var id: String? = null
    var slug: String? = null
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    var inlineTitle: String? = null
    var fullWidthQuarterHeightCoverImage: FullWidthQuarterHeightCoverImage3? = null
    var halfWidthCardImage: HalfWidthCardImage3? = null
    var deepLink: String? = null
    var deepLinks: Any? = null
    // Each listed name seen is assigned to its local, and a repeated name overwrites the earlier
    // value. Any result outside 0–9 ends the loop, and fields not yet seen stay null.
    while (true) {
      when(reader.selectName(fieldNames)) {
        0 -> id = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
        1 -> slug = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
        2 -> title = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
        3 -> subtitle = Adapters.nullableStringAdapter.resolve(reader, customScalarAdapters)
        4 -> description = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
        5 -> inlineTitle = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
        6 -> fullWidthQuarterHeightCoverImage = Adapters.nullable(Adapters.obj(SignedUrlContainerAdapter, true)).resolve(reader, customScalarAdapters)
        7 -> halfWidthCardImage = Adapters.nullable(Adapters.obj(SignedUrlVariantAdapter, true)).resolve(reader, customScalarAdapters)
        8 -> deepLink = Adapters.nullableStringAdapter.resolve(reader, customScalarAdapters)
        // deepLinks is read with stringList and kept as Any?. writePageData casts it back to
        // List<String>? and writes it through nullable(stringList).
        9 -> deepLinks = Adapters.stringList.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // id, slug, title, description and inlineTitle must all have been read: each !! throws
    // NullPointerException if its name did not appear before the loop ended. subtitle, both
    // images, deepLink and deepLinks may stay null.
    return TopicData(
            id = id!!,
            slug = slug!!,
            title = title!!,
            subtitle = subtitle,
            description = description!!,
            inlineTitle = inlineTitle!!,
            fullWidthQuarterHeightCoverImage = fullWidthQuarterHeightCoverImage,
            halfWidthCardImage = halfWidthCardImage,
            deepLink = deepLink,
            deepLinks = deepLinks
    )
  }

  fun writePageData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopicData
  ) {
    // Names are written in fieldNames order, each with the same adapter as its read branch, so the
    // output can be read back by readPageData.
    writer.name("id")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("slug")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, value.slug)
    writer.name("title")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, value.title)
    writer.name("subtitle")
    Adapters.nullableStringAdapter.accept(writer, customScalarAdapters, value.subtitle)
    writer.name("description")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, value.description)
    writer.name("inlineTitle")
    Adapters.stringAdapter.accept(writer, customScalarAdapters, value.inlineTitle)
    writer.name("fullWidthQuarterHeightCoverImage")
    Adapters.nullable(Adapters.obj(SignedUrlContainerAdapter, true)).accept(writer, customScalarAdapters, value.fullWidthQuarterHeightCoverImage)
    writer.name("halfWidthCardImage")
    Adapters.nullable(Adapters.obj(SignedUrlVariantAdapter, true)).accept(writer, customScalarAdapters, value.halfWidthCardImage)
    writer.name("deepLink")
    Adapters.nullableStringAdapter.accept(writer, customScalarAdapters, value.deepLink)
    writer.name("deepLinks")
    Adapters.nullable(Adapters.stringList).accept(writer, customScalarAdapters, value.deepLinks as List<String>?)
  }
}
