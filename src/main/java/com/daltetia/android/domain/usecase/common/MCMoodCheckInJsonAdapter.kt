/*
 * Converts MCMoodCheckIn to and from a JSON object with five keys. fromJson stores each known
 * key's value in a nullable local, skips unknown keys, and throws as soon as a value is JSON null.
 * After the object closes, it throws for the first property whose key never appeared, because the
 * class has no defaults to fall back on. toJson writes all five keys in declaration order. One
 * string adapter serves all three string properties.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [MCMoodCheckIn].
 */
class MCMoodCheckInJsonAdapter(moshi: Moshi) : JsonAdapter<MCMoodCheckIn>() {
    /**
     * selectName returns indexes 0 through 4 in this order, and each index selects the matching
     * when branch below.
     */
    private val options: Options = Options.of("feeling", "comment", "emotion", "emotionImage", "emotionImageId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "feeling")

    /**
     * This single adapter is reused for comment, emotion and emotionImageId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "comment")

    private val mCSignedUrlAdapter: JsonAdapter<MCSignedUrl> = moshi.adapter(MCSignedUrl::class.java, emptySet(), "emotionImage")

    override fun fromJson(reader: JsonReader): MCMoodCheckIn {
        var intNullable: Int? = null
        var stringNullable: String? = null
        var string1Nullable: String? = null
        var mCSignedUrlNullable: MCSignedUrl? = null
        var string2Nullable: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not one of the five options, so the name and its whole value
            // are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null value fails here with unexpectedNull, while a key
                // that never appears fails later with missingProperty.
                0 -> intNullable = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeling", "feeling", reader)
                1 -> stringNullable = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
                2 -> string1Nullable = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emotion", "emotion", reader)
                3 -> mCSignedUrlNullable = mCSignedUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emotionImage", "emotionImage", reader)
                4 -> string2Nullable = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emotionImageId", "emotionImageId", reader)
            }
        }
        reader.endObject()
        // Properties are checked in this order, so the first absent one is reported; for example,
        // an object containing only "feeling" fails on "comment".
        return MCMoodCheckIn(
            feeling = intNullable ?: throw Util.missingProperty("feeling", "feeling", reader),
            comment = stringNullable ?: throw Util.missingProperty("comment", "comment", reader),
            emotion = string1Nullable ?: throw Util.missingProperty("emotion", "emotion", reader),
            emotionImage = mCSignedUrlNullable ?: throw Util.missingProperty("emotionImage", "emotionImage", reader),
            emotionImageId = string2Nullable ?: throw Util.missingProperty("emotionImageId", "emotionImageId", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; use nullSafe for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: MCMoodCheckIn?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options, and all five are always written.
        writer.beginObject()
        writer.name("feeling")
        intAdapter.toJson(writer, value_.feeling)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("emotion")
        stringAdapter.toJson(writer, value_.emotion)
        writer.name("emotionImage")
        mCSignedUrlAdapter.toJson(writer, value_.emotionImage)
        writer.name("emotionImageId")
        stringAdapter.toJson(writer, value_.emotionImageId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MCMoodCheckIn)"
}
