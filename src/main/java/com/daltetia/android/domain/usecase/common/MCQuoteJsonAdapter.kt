/*
 * Converts MCQuote to and from JSON objects by streaming. fromJson matches each known name to a
 * slot, reads the value with a String or MCSignedUrl adapter taken from the registry at
 * construction, and records in a bit mask which fields arrived. When every field arrived, the
 * plain constructor runs. Otherwise the cached synthetic constructor gets the mask, so the missing
 * fields take their declared defaults. toJson writes all five names every time, in a fixed order.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.Moshi as JsonAdapterRegistry
import com.squareup.moshi.JsonReader.Options as JsonNameOptions
import com.squareup.moshi.JsonReader as JsonStreamReader
import com.squareup.moshi.JsonWriter as JsonStreamWriter
import com.squareup.moshi.JsonAdapter as JsonTypeAdapter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAdapterUtil

class MCQuoteJsonAdapter(moshi: JsonAdapterRegistry) : JsonTypeAdapter<MCQuote>() {
  /**
   * The order of these names sets the index that selectName returns and the mask bit each field
   * clears, and that bit must match the field's position in the constructor.
   */
  private val options: JsonNameOptions =
      JsonNameOptions.of("id", "text", "attribution", "sharePreview", "shareImage")

  /**
   * One String adapter is shared by id, text and attribution.
   */
  private val stringAdapter: JsonTypeAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val signedUrlAdapter: JsonTypeAdapter<MCSignedUrl> =
      moshi.adapter(MCSignedUrl::class.java, emptySet(), "sharePreview")

  /**
   * Filled on the first reflective call and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<MCQuote>? = null

  /**
   * Capacity 29 is the exact length: 21 for the prefix, 7 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("MCQuote").append(')')
    }

  override fun fromJson(reader: JsonStreamReader): MCQuote {
    var id: String? = null
    var text: String? = null
    var attribution: String? = null
    var sharePreview: MCSignedUrl? = null
    var shareImage: MCSignedUrl? = null
    // All 32 bits start set, and each field that is read clears its own bit, so a bit still set at
    // the end means that field uses its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown name is skipped together with its whole value instead of failing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to the default, and a repeated
          // key overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("id", "id", reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          text = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("text", "text", reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          attribution = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("attribution", "attribution",
              reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          sharePreview = signedUrlAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("sharePreview",
              "sharePreview", reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          shareImage = signedUrlAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("shareImage", "shareImage",
              reader)
          mask = mask and (1 shl 4).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0 to 4 cleared, which means all five fields were present.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MCQuote(
          id = id as String,
          text = text as String,
          attribution = attribution as String,
          sharePreview = sharePreview as MCSignedUrl,
          shareImage = shareImage as MCSignedUrl
      )
    }
    // Reflectively invoke the synthetic constructor that applies the defaults
    val localConstructor: Constructor<MCQuote> = constructorRef ?:
        MCQuote::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, MCSignedUrl::class.java, MCSignedUrl::class.java, Int::class.javaPrimitiveType,
        JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // Example: a body with only id and text leaves the mask at 0xfffffffc, so attribution becomes
    // empty and both links become empty MCSignedUrl objects. The trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
        id,
        text,
        attribution,
        sharePreview,
        shareImage,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonStreamWriter, value_: MCQuote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("attribution")
    stringAdapter.toJson(writer, value_.attribution)
    writer.name("sharePreview")
    signedUrlAdapter.toJson(writer, value_.sharePreview)
    writer.name("shareImage")
    signedUrlAdapter.toJson(writer, value_.shareImage)
    writer.endObject()
  }
}
