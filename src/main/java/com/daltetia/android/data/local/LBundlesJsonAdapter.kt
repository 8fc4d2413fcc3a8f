/*
 * Reads and writes LBundles as a JSON object whose single "map" member holds the bundles by id,
 * while Moshi's map adapter for String keys and MCBundle values does the nested work. Unknown
 * members are skipped, so extra keys in stored JSON do not break reading.
 */
package com.daltetia.android.data.local

import com.squareup.moshi.Types
import com.daltetia.android.domain.usecase.common.MCBundle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LBundlesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LBundles>() {
  /**
   * selectName returns 0 for "map" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("map")

  /**
   * The nested adapter is fetched from the given Moshi once, when this adapter is built, and
   * reused for every read and write.
   */
  private val mapOfStringMCBundleAdapter: JsonAdapter<Map<String, MCBundle>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      MCBundle::class.java), emptySet(), "map")

  public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(",
      "LBundles", ")") }

  public override fun fromJson(reader: JsonReader): LBundles {
    var map: Map<String, MCBundle>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // With "map" given twice, the later value replaces the earlier one; a JSON null fails at
          // once with unexpectedNull.
          map = mapOfStringMCBundleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("map", "map", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "map", for example {}, fails with missingProperty instead of yielding an
    // empty map.
    return LBundles(
        map = map ?: throw Util.missingProperty("map", "map", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LBundles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("map")
    mapOfStringMCBundleAdapter.toJson(writer, value_.map)
    writer.endObject()
  }
}
