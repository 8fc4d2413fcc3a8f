/*
 * Converts LDailys to and from a one-field JSON object whose "map" holds string-keyed MCDaily
 * values, which a nested Moshi adapter reads and writes. fromJson scans the object's names, keeps
 * "map" and skips the rest; toJson writes "map" back as the only field.
 */
package com.daltetia.android.data.local

import com.squareup.moshi.Types
import com.daltetia.android.domain.usecase.common.MCDaily
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LDailysJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LDailys>() {
  private val options: JsonReader.Options = JsonReader.Options.of("map")

  private val mapOfStringMCDailyAdapter: JsonAdapter<Map<String, MCDaily>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      MCDaily::class.java), emptySet(), "map")

  /**
   * Capacity 29 fits the text exactly: 21 characters before the class name, 7 for LDailys, 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(",
      "LDailys", ")") }

  public override fun fromJson(reader: JsonReader): LDailys {
    var map: Map<String, MCDaily>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 means "map"; a repeated "map" overwrites the earlier value, and a JSON null there
      // throws.
      when (reader.selectName(options)) {
        0 -> {
          map = mapOfStringMCDailyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("map", "map"
              , reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LDailys(
        map = map ?: throw Util.missingProperty("map", "map", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LDailys?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("map")
    mapOfStringMCDailyAdapter.toJson(writer, value_.map)
    writer.endObject()
  }
}
