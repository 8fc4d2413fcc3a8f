/*
 * Reads and writes FeedData through companion functions, sending each field to an adapter from
 * c_2, with nested adapters such as ThumbnailAdapter2 and RelatedFeedAdapter for the object-valued
 * fields. read fills ten nullable locals and then builds FeedData. write emits the same ten names
 * in the same order as fieldNames. The class is abstract and holds no state, so callers use the
 * companion functions directly.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

abstract class AnnouncementAdapter : a_2<FeedData> {
  companion object {
    /**
     * Each name's position is the index the read loop matches on, so reordering this list without
     * reordering the when branches puts values into the wrong fields.
     */
    val fieldNames = listOf(
      "announcement",
      "id",
      "title",
      "description",
      "color",
      "subtitle",
      "fullWidthHalfHeightCoverImage",
      "tag",
      "collections",
      "relatedFeeds",
    )

    fun read(reader: d_2, customScalarAdapters: n_2): FeedData {
      var announcement: Announcement2? = null
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var color: Any? = null
      var subtitle: String? = null
      var fullWidthHalfHeightCoverImage: FullWidthHalfHeightCoverImage2? = null
      var tag: Tag? = null
      var collections: List<Collection3>? = null
      var relatedFeeds: List<RelatedFeed>? = null
      whileLoop@
      while (true) {
        // Results 0 to 9 select fields in fieldNames order, and any other result ends the loop. A
        // repeated field overwrites its earlier value.
        when (reader.D0(fieldNames)) {
          0 -> announcement = c_2.b(c_2.c(ThumbnailAdapter2, true)).d(reader, customScalarAdapters) as Announcement2?
          1 -> id = c_2.a.d(reader, customScalarAdapters)
          2 -> title = c_2.a.d(reader, customScalarAdapters)
          3 -> description = c_2.a.d(reader, customScalarAdapters)
          4 -> color = c_2.j.d(reader, customScalarAdapters)
          5 -> subtitle = c_2.f.d(reader, customScalarAdapters)
          6 -> fullWidthHalfHeightCoverImage = c_2.b(c_2.c(SignedUrlAdapter2, true)).d(reader, customScalarAdapters)
          7 -> tag = c_2.b(c_2.c(TypedValueAdapter, true)).d(reader, customScalarAdapters) as Tag?
          8 -> collections = c_2.a(c_2.c(FullWidthCoverImageAdapter, true)).a(reader, customScalarAdapters)
          9 -> relatedFeeds = c_2.b(c_2.a(c_2.c(RelatedFeedAdapter, true))).d(reader, customScalarAdapters)
          else -> break@whileLoop
        }
      }
      // id, title, description and collections are forced with !!, so a record missing any of them
      // throws NullPointerException. The other six fields may stay null.
      return FeedData(
        announcement = announcement,
        id = id!!,
        title = title!!,
        description = description!!,
        color = color,
        subtitle = subtitle,
        fullWidthHalfHeightCoverImage = fullWidthHalfHeightCoverImage,
        tag = tag,
        collections = collections!!,
        relatedFeeds = relatedFeeds,
      )
    }

    /**
     * Each value follows its name in fieldNames order, and nullable values reach their adapters
     * even when null.
     */
    fun write(writer: e_2, customScalarAdapters: n_2, value: FeedData) {
      writer.Q0("announcement")
      c_2.b(c_2.c(ThumbnailAdapter2, true)).H(writer, customScalarAdapters, value.announcement)
      writer.Q0("id")
      c_2.a.H(writer, customScalarAdapters, value.id)
      writer.Q0("title")
      c_2.a.H(writer, customScalarAdapters, value.title)
      writer.Q0("description")
      c_2.a.H(writer, customScalarAdapters, value.description)
      writer.Q0("color")
      c_2.j.H(writer, customScalarAdapters, value.color)
      writer.Q0("subtitle")
      c_2.f.H(writer, customScalarAdapters, value.subtitle)
      writer.Q0("fullWidthHalfHeightCoverImage")
      c_2.b(c_2.c(SignedUrlAdapter2, true)).H(writer, customScalarAdapters, value.fullWidthHalfHeightCoverImage)
      writer.Q0("tag")
      c_2.b(c_2.c(TypedValueAdapter, true)).H(writer, customScalarAdapters, value.tag)
      writer.Q0("collections")
      c_2.a(c_2.c(FullWidthCoverImageAdapter, true)).b(writer, customScalarAdapters, value.collections)
      writer.Q0("relatedFeeds")
      c_2.b(c_2.a(c_2.c(RelatedFeedAdapter, true))).H(writer, customScalarAdapters, value.relatedFeeds)
    }
  }
}
