/*
 * Serializes LUserMetrics as a JSON object whose "metrics" field is a single MCUserMetrics object,
 * read and written by the adapter Moshi supplies for that class. Reading skips unknown names and
 * demands a non-null "metrics"; writing emits exactly that field.
 */
package com.daltetia.android.data.local

import com.daltetia.android.domain.usecase.common.MCUserMetrics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LUserMetricsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LUserMetrics>() {
  private val options: JsonReader.Options = JsonReader.Options.of("metrics")

  private val mCUserMetricsAdapter: JsonAdapter<MCUserMetrics> =
      moshi.adapter(MCUserMetrics::class.java, emptySet(), "metrics")

  /**
   * 34 = 21 prefix characters + 12 for LUserMetrics + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(",
      "LUserMetrics", ")") }

  public override fun fromJson(reader: JsonReader): LUserMetrics {
    var metrics: MCUserMetrics? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          metrics = mCUserMetricsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metrics",
              "metrics", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LUserMetrics(
        metrics = metrics ?: throw Util.missingProperty("metrics", "metrics", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LUserMetrics?) {
    // Null input is refused here; callers needing nulls use nullSafe(), which handles null itself
    // and never calls this method.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metrics")
    mCUserMetricsAdapter.toJson(writer, value_.metrics)
    writer.endObject()
  }
}
