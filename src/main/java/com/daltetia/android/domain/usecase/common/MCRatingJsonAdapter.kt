/*
 * Reads and writes MCRating as a JSON object with average and total. fromJson clears one mask bit
 * for each field it finds. It uses the plain constructor only when both fields were present.
 * Otherwise the cached synthetic constructor applies the declared default for each bit still set.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.Moshi as JsonAdapterRegistry
import com.squareup.moshi.JsonReader.Options as JsonNameOptions
import com.squareup.moshi.JsonReader as JsonStreamReader
import com.squareup.moshi.JsonWriter as JsonStreamWriter
import com.squareup.moshi.JsonAdapter as JsonTypeAdapter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAdapterUtil

class MCRatingJsonAdapter(moshi: JsonAdapterRegistry) : JsonTypeAdapter<MCRating>() {
  private val options: JsonNameOptions = JsonNameOptions.of("average", "total")

  private val nullableDoubleAdapter: JsonTypeAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "average")

  private val intAdapter: JsonTypeAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "total")

  @Volatile
  private var constructorRef: Constructor<MCRating>? = null

  /**
   * Capacity 30 is the exact length: 21 for the prefix, 8 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MCRating").append(')')
    }

  override fun fromJson(reader: JsonStreamReader): MCRating {
    var average: Double? = null
    // Starts at 0 rather than null so the reflective call can pass a primitive int. If bit 1 is
    // still set, the constructor replaces that 0 with the default -1.
    var total: Int? = 0
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // average accepts a JSON null, which clears the bit and gives null, the same value as
          // its default.
          average = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          total = intAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("total", "total", reader)
          mask = mask and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared. Example: a body with only average leaves the mask at -2,
    // so the reflective path sets total to -1.
    if (mask == -4) {
      // All parameters with defaults are set, invoke the constructor directly
      return MCRating(average, total!!)
    }
    // Reflectively invoke the synthetic constructor that applies the defaults
    val localConstructor: Constructor<MCRating> = constructorRef ?:
        MCRating::class.java.getDeclaredConstructor(Double::class.javaObjectType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it }
    return localConstructor.newInstance(average, total, mask, null)
  }

  override fun toJson(writer: JsonStreamWriter, value_: MCRating?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("average")
    nullableDoubleAdapter.toJson(writer, value_.average)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
