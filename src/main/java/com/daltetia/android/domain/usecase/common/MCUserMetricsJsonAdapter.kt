/*
 * Converts MCUserMetrics to and from a JSON object with Moshi, and requires all six properties
 * when reading. Reading matches each name against a fixed option list and hands the value to a
 * shared String or Int adapter. An explicit null is rejected at once, while an absent property is
 * detected only after the whole object has been consumed. Writing emits all six properties in a
 * fixed order and rejects a null root value.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class MCUserMetricsJsonAdapter(moshi: Moshi) : JsonAdapter<MCUserMetrics>() {
    /**
     * The position in this list is the index that selectName returns, so the order must match the
     * when branches in fromJson; for example, "longestStreak" is index 3 and lands in branch 3.
     */
    private val options: Options =
        Options.of(
            "userId",
            "totalPlayedSeconds",
            "totalPlayedSessions",
            "longestStreak",
            "currentStreak",
            "currentWeekStreak",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * One Int adapter is looked up once and shared by all five numeric properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalPlayedSeconds")

    override fun toString(): String = "GeneratedJsonAdapter(MCUserMetrics)"

    override fun fromJson(reader: JsonReader): MCUserMetrics {
        // Each local starts as null so that, after the loop, null means the property never
        // appeared; if a property appears twice in the input, the last value wins.
        var userId: String? = null
        var totalPlayedSeconds: Int? = null
        var totalPlayedSessions: Int? = null
        var longestStreak: Int? = null
        var currentStreak: Int? = null
        var currentWeekStreak: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index for a known name or -1 otherwise, so unknown
            // keys are skipped and keys may arrive in any order.
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails here with the property
                    // name and reader path, instead of being treated as missing.
                    if (userId == null) {
                        val exception = Util.unexpectedNull("userId", "userId", reader)
                        throw exception
                    }
                }

                1 -> {
                    totalPlayedSeconds = intAdapter.fromJson(reader)
                    if (totalPlayedSeconds == null) {
                        val exception = Util.unexpectedNull("totalPlayedSeconds", "totalPlayedSeconds", reader)
                        throw exception
                    }
                }

                2 -> {
                    totalPlayedSessions = intAdapter.fromJson(reader)
                    if (totalPlayedSessions == null) {
                        val exception = Util.unexpectedNull("totalPlayedSessions", "totalPlayedSessions", reader)
                        throw exception
                    }
                }

                3 -> {
                    longestStreak = intAdapter.fromJson(reader)
                    if (longestStreak == null) {
                        val exception = Util.unexpectedNull("longestStreak", "longestStreak", reader)
                        throw exception
                    }
                }

                4 -> {
                    currentStreak = intAdapter.fromJson(reader)
                    if (currentStreak == null) {
                        val exception = Util.unexpectedNull("currentStreak", "currentStreak", reader)
                        throw exception
                    }
                }

                5 -> {
                    currentWeekStreak = intAdapter.fromJson(reader)
                    if (currentWeekStreak == null) {
                        val exception = Util.unexpectedNull("currentWeekStreak", "currentWeekStreak", reader)
                        throw exception
                    }
                }
            }
        }
        // Presence is checked only after endObject, so an object lacking currentStreak is read to
        // its end and then fails with a missing-property error; the checks run in declaration
        // order, so only the first absent property is reported.
        reader.endObject()
        if (userId == null) {
            val exception = Util.missingProperty("userId", "userId", reader)
            throw exception
        }
        if (totalPlayedSeconds == null) {
            val exception = Util.missingProperty("totalPlayedSeconds", "totalPlayedSeconds", reader)
            throw exception
        }
        if (totalPlayedSessions == null) {
            val exception = Util.missingProperty("totalPlayedSessions", "totalPlayedSessions", reader)
            throw exception
        }
        if (longestStreak == null) {
            val exception = Util.missingProperty("longestStreak", "longestStreak", reader)
            throw exception
        }
        if (currentStreak == null) {
            val exception = Util.missingProperty("currentStreak", "currentStreak", reader)
            throw exception
        }
        if (currentWeekStreak == null) {
            val exception = Util.missingProperty("currentWeekStreak", "currentWeekStreak", reader)
            throw exception
        }
        // The checks above leave every local non-null, so smart casts let the values go straight
        // to the non-null constructor parameters.
        return MCUserMetrics(
            userId = userId,
            totalPlayedSeconds = totalPlayedSeconds,
            totalPlayedSessions = totalPlayedSessions,
            longestStreak = longestStreak,
            currentStreak = currentStreak,
            currentWeekStreak = currentWeekStreak,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MCUserMetrics?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six properties are always written in declaration order, which satisfies fromJson's
        // requirements, so reading this output back gives an equal MCUserMetrics.
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("totalPlayedSeconds")
        intAdapter.toJson(writer, value_.totalPlayedSeconds)
        writer.name("totalPlayedSessions")
        intAdapter.toJson(writer, value_.totalPlayedSessions)
        writer.name("longestStreak")
        intAdapter.toJson(writer, value_.longestStreak)
        writer.name("currentStreak")
        intAdapter.toJson(writer, value_.currentStreak)
        writer.name("currentWeekStreak")
        intAdapter.toJson(writer, value_.currentWeekStreak)
        writer.endObject()
    }
}
