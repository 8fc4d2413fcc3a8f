/*
 * Maps LCollections to a JSON object with one "map" member of collections keyed by id, and back
 * again. fromJson loops over the members, keeping "map" and skipping every other name, then checks
 * after endObject that "map" was seen; toJson always writes exactly that one member.
 */
package com.daltetia.android.data.local

import com.squareup.moshi.Types
import com.daltetia.android.domain.usecase.common.MCCollection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LCollectionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LCollections>() {
  /**
   * selectName returns 0 for "map" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("map")

  /**
   * Moshi builds the Map<String, MCCollection> adapter once here, so how keys and values are read
   * comes from that adapter, not from this class.
   */
  private val mapOfStringMCCollectionAdapter: JsonAdapter<Map<String, MCCollection>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      MCCollection::class.java), emptySet(), "map")

  public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(",
      "LCollections", ")") }

  public override fun fromJson(reader: JsonReader): LCollections {
    var map: Map<String, MCCollection>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A later duplicate "map" wins, and an explicit null throws unexpectedNull.
          map = mapOfStringMCCollectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("map", "map", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty is thrown when the object ends without "map", as with {}.
    return LCollections(
        map = map ?: throw Util.missingProperty("map", "map", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LCollections?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("map")
    mapOfStringMCCollectionAdapter.toJson(writer, value_.map)
    writer.endObject()
  }
}
