/*
 * Reads and writes MCActivityUserData as a JSON object whose only key is completedAt, and parsing
 * the Date is left to the adapter supplied by the Moshi instance. fromJson skips unknown keys and
 * clears bit 0 of the mask when completedAt appears. It then calls either the primary constructor
 * or the reflected default-arguments constructor, which is cached in constructorRef. toJson
 * rejects a null object.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util

class MCActivityUserDataJsonAdapter(moshi: Moshi) : JsonAdapter<MCActivityUserData>() {
    private val options: Options =
        Options.of("completedAt")

    /**
     * Unlike the non-null fields in MCActivityJsonAdapter, a JSON null here is accepted and stored
     * as null.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "completedAt")

    @Volatile
    private var constructorRef: Constructor<MCActivityUserData>? = null

    override fun fromJson(reader: JsonReader): MCActivityUserData {
        var completedAt: Date? = null
        // Each bit cleared marks a field that was present in the JSON
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    completedAt = nullableDateAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()

        // -2 is -1 with only bit 0 cleared, so the key was present, even if its value was null.
        if (mask == -2) {
            return MCActivityUserData(completedAt = completedAt)
        }

        // Field missing: use the synthetic constructor that fills in the default
        val localConstructor = constructorRef
        // When the key is missing the mask stays -1, and its set bit 0 selects the default null.
        // Both paths therefore give the same completedAt.
        val constructor: Constructor<MCActivityUserData> =
            localConstructor ?: MCActivityUserData::class.java.getDeclaredConstructor(
                Date::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        return constructor.newInstance(completedAt, mask, null)
    }

    /**
     * The completedAt key is always written, and how a null Date appears is decided by
     * nullableDateAdapter.
     */
    override fun toJson(writer: JsonWriter, value: MCActivityUserData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("completedAt")
        nullableDateAdapter.toJson(writer, value.completedAt)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MCActivityUserData)"
}
