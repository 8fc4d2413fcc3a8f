/*
 * Maps LUserDailyMetrics to a JSON object holding a "metrics" array, handing the array and its
 * MCUserDailyMetrics elements to a list adapter taken from Moshi. fromJson keeps the last
 * "metrics" value seen, skips other names, and fails if the field is absent or null; toJson
 * rejects a null value and writes the one field.
 */
package com.daltetia.android.data.local

import com.squareup.moshi.Types
import com.daltetia.android.domain.usecase.common.MCUserDailyMetrics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LUserDailyMetricsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LUserDailyMetrics>() {
  private val options: JsonReader.Options = JsonReader.Options.of("metrics")

  private val listOfMCUserDailyMetricsAdapter: JsonAdapter<List<MCUserDailyMetrics>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MCUserDailyMetrics::class.java),
      emptySet(), "metrics")

  /**
   * 39 = 21 prefix characters + 17 for LUserDailyMetrics + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(",
      "LUserDailyMetrics", ")") }

  public override fun fromJson(reader: JsonReader): LUserDailyMetrics {
    var metrics: List<MCUserDailyMetrics>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array [] passes and yields an empty list; only a JSON null reaches the throw.
          metrics = listOfMCUserDailyMetricsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("metrics", "metrics", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LUserDailyMetrics(
        metrics = metrics ?: throw Util.missingProperty("metrics", "metrics", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LUserDailyMetrics?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metrics")
    listOfMCUserDailyMetricsAdapter.toJson(writer, value_.metrics)
    writer.endObject()
  }
}
