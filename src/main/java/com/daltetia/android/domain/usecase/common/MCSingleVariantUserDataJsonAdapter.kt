/*
 * Converts MCSingleVariantUserData to and from JSON: reading consumes any object and returns a new
 * instance, and writing emits an empty object.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MCSingleVariantUserDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MCSingleVariantUserData>() {
    /**
     * With no names listed, selectName returns -1 for every key, so each entry is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("MCSingleVariantUserData").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MCSingleVariantUserData {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No fields are read, so the constructor is called with no arguments and its default
        // applies.
        return MCSingleVariantUserData(
        )
    }

    override fun toJson(writer: JsonWriter, value_: MCSingleVariantUserData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes {} whatever the value holds.
        writer.endObject()
    }
}
