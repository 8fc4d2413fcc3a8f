/*
 * Converts MCUserDailyMetrics to and from JSON with Moshi, passing each of the three fields to an
 * adapter for its own type. Every field is nullable: a missing key and an explicit null both leave
 * the field null, and unknown keys are skipped. Reading builds the object through its primary
 * constructor, so its init block derives playedContentType. Writing emits only the three stored
 * fields and never playedContentType.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class MCUserDailyMetricsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MCUserDailyMetrics>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "playedSingles",
            "mood")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "date")

    private val nullableMCCollectionAdapter: JsonAdapter<MCCollection?> =
            moshi.adapter(MCCollection::class.java, emptySet(), "playedSingles")

    private val nullableMCMoodCheckInAdapter: JsonAdapter<MCMoodCheckIn?> =
            moshi.adapter(MCMoodCheckIn::class.java, emptySet(), "mood")

    override fun toJson(writer: JsonWriter, value: MCUserDailyMetrics?) {
        // A null top-level value throws; the message points to nullSafe(), which writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        nullableDateAdapter.toJson(writer, value.date)
        writer.name("playedSingles")
        nullableMCCollectionAdapter.toJson(writer, value.playedSingles)
        writer.name("mood")
        nullableMCMoodCheckInAdapter.toJson(writer, value.mood)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is the exact length: 21 for "GeneratedJsonAdapter(", 18 for the class name
        // and 1 for ')'.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("MCUserDailyMetrics").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MCUserDailyMetrics {
        var date0: Date? = null
        var playedSingles1: MCCollection? = null
        var mood2: MCMoodCheckIn? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index in options, or -1 for a name not listed, whose
            // value is then skipped whole.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> date0 = nullableDateAdapter.fromJson(reader)
                1 -> playedSingles1 = nullableMCCollectionAdapter.fromJson(reader)
                2 -> mood2 = nullableMCMoodCheckInAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MCUserDailyMetrics(
            date = date0,
            playedSingles = playedSingles1,
            mood = mood2
        )
    }
}
