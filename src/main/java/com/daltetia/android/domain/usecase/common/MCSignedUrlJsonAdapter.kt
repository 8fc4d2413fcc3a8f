/*
 * Converts MCSignedUrl to and from JSON. fromJson reads url and originalUrl as non-null strings
 * and aspect as a nullable double, and it clears one mask bit for each field it sees. If all three
 * fields appeared, the plain constructor is used. Otherwise the cached synthetic constructor fills
 * the missing ones with empty strings or null.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.Moshi as JsonAdapterRegistry
import com.squareup.moshi.JsonReader.Options as JsonNameOptions
import com.squareup.moshi.JsonReader as JsonStreamReader
import com.squareup.moshi.JsonWriter as JsonStreamWriter
import com.squareup.moshi.JsonAdapter as JsonTypeAdapter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAdapterUtil

class MCSignedUrlJsonAdapter(moshi: JsonAdapterRegistry) : JsonTypeAdapter<MCSignedUrl>() {
  /**
   * The index order here must match the when branches and the positions of the mask bits.
   */
  private val options: JsonNameOptions = JsonNameOptions.of("url", "originalUrl", "aspect")

  private val stringAdapter: JsonTypeAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val nullableDoubleAdapter: JsonTypeAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "aspect")

  @Volatile
  private var constructorRef: Constructor<MCSignedUrl>? = null

  /**
   * Capacity 33 is the exact length: 21 for the prefix, 11 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MCSignedUrl").append(')')
    }

  override fun fromJson(reader: JsonStreamReader): MCSignedUrl {
    var url: String? = null
    var originalUrl: String? = null
    var aspect: Double? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // An unrecognised name is skipped along with its value.
          reader.skipValue()
        }
        0 -> {
          // A JSON null url throws instead of falling back to an empty string.
          url = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("url", "url", reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          originalUrl = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("originalUrl", "originalUrl",
              reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          aspect = nullableDoubleAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared. Example: if only url is present, the mask is -2, so
    // originalUrl becomes empty and aspect becomes null.
    if (mask == -8) {
      // All parameters with defaults are set, invoke the constructor directly
      return MCSignedUrl(
          url = url as String,
          originalUrl = originalUrl as String,
          aspect = aspect
      )
    }
    // Reflectively invoke the synthetic constructor that applies the defaults
    val localConstructor: Constructor<MCSignedUrl> = constructorRef ?:
        MCSignedUrl::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Double::class.javaObjectType, Int::class.javaPrimitiveType, JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it }
    return localConstructor.newInstance(
        url,
        originalUrl,
        aspect,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonStreamWriter, value_: MCSignedUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three names are written every time, in the same order as options.
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("originalUrl")
    stringAdapter.toJson(writer, value_.originalUrl)
    writer.name("aspect")
    nullableDoubleAdapter.toJson(writer, value_.aspect)
    writer.endObject()
  }
}
