/*
 * Converts MCQuickLink to and from a JSON object with the keys id, title, subtitle, deeplink and
 * icon, all read and written through one shared String adapter. fromJson records each key it reads
 * by clearing a bit in a mask. It builds the object directly when all five keys appeared. When any
 * are absent, it goes through MCQuickLink's reflective defaults constructor, cached in
 * constructorRef, so missing keys get the empty-string defaults. toJson writes all five keys in
 * the same order.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MCQuickLinkJsonAdapter(moshi: Moshi) : JsonAdapter<MCQuickLink>() {
  /**
   * Each name's index is both its case number in fromJson and the mask bit it clears, so any
   * change here means renumbering the cases and recomputing -32.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitle",
      "deeplink", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<MCQuickLink>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MCQuickLink)"

  override fun fromJson(reader: JsonReader): MCQuickLink {
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var deeplink: String? = null
    var icon: String? = null
    // Each cleared bit marks a property read from JSON; set bits take the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws through Util.unexpectedNull; only an absent key falls
          // back to the empty-string default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
              "subtitle", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplink",
              "deeplink", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
              reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the key and skipValue discards its whole value, nested or not, so
          // unknown keys are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 through 4 turns -1 into -32, so this holds only when all five keys were
    // read. For JSON holding just title, the mask is -3 and the defaults path runs instead.
    if (mask0 == -32) {
      // All properties were present, call the constructor directly.
      return MCQuickLink(
          id = id as String,
          title = title as String,
          subtitle = subtitle as String,
          deeplink = deeplink as String,
          icon = icon as String
      )
    }
    // Some properties were missing, use the synthetic defaults constructor.
    val localConstructor: Constructor<MCQuickLink> = this.constructorRef
        ?: MCQuickLink::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Set bits in mask0 tell the constructor which arguments to replace with their defaults; the
    // nulls passed for those absent keys are ignored, and the trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(id, title, subtitle, deeplink, icon, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: MCQuickLink?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are always written, including ones whose value is still the empty-string
    // default.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("deeplink")
    stringAdapter.toJson(writer, value.deeplink)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.endObject()
  }
}
