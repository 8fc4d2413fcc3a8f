/*
 * Reads and writes LSingles as a JSON object with one "map" field, passing the string-keyed
 * MCSingle map to an adapter obtained from Moshi. Names other than "map" are skipped while
 * reading, and writing emits only that field.
 */
package com.daltetia.android.data.local

import com.squareup.moshi.Types
import com.daltetia.android.domain.usecase.common.MCSingle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LSinglesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LSingles>() {
  private val options: JsonReader.Options = JsonReader.Options.of("map")

  private val mapOfStringMCSingleAdapter: JsonAdapter<Map<String, MCSingle>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      MCSingle::class.java), emptySet(), "map")

  /**
   * 30 is the exact length: 21 characters of prefix, 8 for LSingles, 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(",
      "LSingles", ")") }

  public override fun fromJson(reader: JsonReader): LSingles {
    var map: Map<String, MCSingle>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          map = mapOfStringMCSingleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("map",
              "map", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws when the object ended without any "map" name, so an empty object {} fails here rather
    // than producing an empty map.
    return LSingles(
        map = map ?: throw Util.missingProperty("map", "map", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LSingles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("map")
    mapOfStringMCSingleAdapter.toJson(writer, value_.map)
    writer.endObject()
  }
}
