/*
 * Converts MCProducer objects to and from JSON objects with thirteen known keys, handing each
 * value to a sub-adapter taken from the supplied Moshi at construction. fromJson matches keys by
 * their position in options, keeps each value in a local, and clears that position's bit in a
 * mask. After the object closes, it calls the constructor directly when every key appeared;
 * otherwise it uses the reflective defaults constructor, which is cached in constructorRef after
 * the first lookup. toJson writes every property back under the same names and in the same order.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MCProducerJsonAdapter(moshi: Moshi) : JsonAdapter<MCProducer>() {
  /**
   * The index of each name here is both its case number in fromJson's when and the mask bit it
   * clears, so reordering, inserting or removing a name means renumbering the cases and
   * recomputing the all-present mask value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "feedId", "shortName", "fullName", "blurb", "type", "smallSquareAvatar", "mediumAvatar",
      "mediumCellImage", "slug", "announcement", "deeplink", "deepLinks")

  /**
   * This one String adapter is reused for every String property, not only id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val mCProducerTypeAdapter: JsonAdapter<MCProducerType> =
      moshi.adapter(MCProducerType::class.java, emptySet(), "type")

  /**
   * Shared by the three image properties smallSquareAvatar, mediumAvatar and mediumCellImage.
   */
  private val mCSignedUrlAdapter: JsonAdapter<MCSignedUrl> =
      moshi.adapter(MCSignedUrl::class.java, emptySet(), "smallSquareAvatar")

  /**
   * This is the only sub-adapter whose null result is kept, so an explicit JSON null for
   * announcement is stored as null and still counts as present.
   */
  private val nullableMCAnnouncementAdapter: JsonAdapter<MCAnnouncement?> =
      moshi.adapter(MCAnnouncement::class.java, emptySet(), "announcement")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
      Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "deepLinks")

  @Volatile
  private var constructorRef: Constructor<MCProducer>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MCProducer)"

  override fun fromJson(reader: JsonReader): MCProducer {
    // Every local starts null, so a null after the loop with its bit still set means the key was
    // absent and the constructor default replaces it.
    var id: String? = null
    var feedId: String? = null
    var shortName: String? = null
    var fullName: String? = null
    var blurb: String? = null
    var type: MCProducerType? = null
    var smallSquareAvatar: MCSignedUrl? = null
    var mediumAvatar: MCSignedUrl? = null
    var mediumCellImage: MCSignedUrl? = null
    var slug: String? = null
    var announcement: MCAnnouncement? = null
    var deeplink: String? = null
    var deepLinks: Map<String, String>? = null
    // Each cleared bit marks a property read from JSON; set bits take the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for any non-nullable property throws through Util.unexpectedNull
          // instead of falling back to the default. A repeated key overwrites the earlier value
          // and clears the same bit again.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          feedId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedId",
              "feedId", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }

        2 -> {
          shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName",
              "shortName", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }

        3 -> {
          fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
              "fullName", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }

        4 -> {
          blurb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blurb", "blurb",
              reader)
          mask0 = mask0 and (1 shl 4).inv()
        }

        5 -> {
          type = mCProducerTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }

        6 -> {
          smallSquareAvatar = mCSignedUrlAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("smallSquareAvatar", "smallSquareAvatar", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }

        7 -> {
          mediumAvatar = mCSignedUrlAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mediumAvatar", "mediumAvatar", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }

        8 -> {
          mediumCellImage = mCSignedUrlAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mediumCellImage", "mediumCellImage", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }

        9 -> {
          slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
              reader)
          mask0 = mask0 and (1 shl 9).inv()
        }

        10 -> {
          // Unlike every other case there is no null check here, because announcement is nullable.
          announcement = nullableMCAnnouncementAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplink",
              "deeplink", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }

        12 -> {
          deepLinks = mapOfStringStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deepLinks", "deepLinks", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the key and skipValue discards its whole value, including nested
          // objects or arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the thirteen bits 0 through 12 turns -1 into -8192, which has ones only above bit
    // 12. So this holds only when every known key was read at least once.
    if (mask0 == -8192) {
      // All properties were present, call the constructor directly.
      return MCProducer(
          id = id as String,
          feedId = feedId as String,
          shortName = shortName as String,
          fullName = fullName as String,
          blurb = blurb as String,
          type = type as MCProducerType,
          smallSquareAvatar = smallSquareAvatar as MCSignedUrl,
          mediumAvatar = mediumAvatar as MCSignedUrl,
          mediumCellImage = mediumCellImage as MCSignedUrl,
          slug = slug as String,
          announcement = announcement,
          deeplink = deeplink as String,
          deepLinks = deepLinks as Map<String, String>
      )
    }
    // Some properties were missing, use the synthetic defaults constructor.
    val localConstructor: Constructor<MCProducer> = this.constructorRef
        ?: MCProducer::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, MCProducerType::class.java,
            MCSignedUrl::class.java, MCSignedUrl::class.java, MCSignedUrl::class.java,
            String::class.java, MCAnnouncement::class.java, String::class.java, Map::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // The parameter types listed above must match MCProducer's constructor in order, or the lookup
    // throws on the first parse with a missing key. mask0 fills the extra Int, so each set bit
    // makes the constructor use that parameter's default; for example, bit 10 stays set when
    // announcement is absent. The final null fills the marker parameter.
    return localConstructor.newInstance(id, feedId, shortName, fullName, blurb, type,
        smallSquareAvatar, mediumAvatar, mediumCellImage, slug, announcement, deeplink, deepLinks,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: MCProducer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in options order, so the output always carries all thirteen keys.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("feedId")
    stringAdapter.toJson(writer, value.feedId)
    writer.name("shortName")
    stringAdapter.toJson(writer, value.shortName)
    writer.name("fullName")
    stringAdapter.toJson(writer, value.fullName)
    writer.name("blurb")
    stringAdapter.toJson(writer, value.blurb)
    writer.name("type")
    mCProducerTypeAdapter.toJson(writer, value.type)
    writer.name("smallSquareAvatar")
    mCSignedUrlAdapter.toJson(writer, value.smallSquareAvatar)
    writer.name("mediumAvatar")
    mCSignedUrlAdapter.toJson(writer, value.mediumAvatar)
    writer.name("mediumCellImage")
    mCSignedUrlAdapter.toJson(writer, value.mediumCellImage)
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("announcement")
    nullableMCAnnouncementAdapter.toJson(writer, value.announcement)
    writer.name("deeplink")
    stringAdapter.toJson(writer, value.deeplink)
    writer.name("deepLinks")
    mapOfStringStringAdapter.toJson(writer, value.deepLinks)
    writer.endObject()
  }
}
