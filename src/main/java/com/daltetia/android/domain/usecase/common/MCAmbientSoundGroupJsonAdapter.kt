/*
 * Converts MCAmbientSoundGroup to and from a JSON object with the keys id, title and sounds, and
 * all three are required. fromJson reads the pairs in any order into local variables and skips
 * unknown keys. Only after endObject does it check that each key was present. toJson writes the
 * three keys in a fixed order, using one String adapter for both id and title and a List adapter
 * whose elements Moshi resolves for MCAmbientSound.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MCAmbientSoundGroupJsonAdapter(moshi: Moshi) :
    JsonAdapter<MCAmbientSoundGroup>() {
    /**
     * selectName returns 0, 1 or 2 for id, title and sounds in this order, and the when branches
     * in fromJson rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "sounds")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val listOfMCAmbientSoundAdapter: JsonAdapter<List<MCAmbientSound>> = moshi.adapter<List<MCAmbientSound>>(
        Types.newParameterizedType(
            List::class.java,
            MCAmbientSound::class.java
        ), emptySet(), "sounds"
    )

    override fun toString(): String = "GeneratedJsonAdapter(MCAmbientSoundGroup)"

    override fun fromJson(reader: JsonReader): MCAmbientSoundGroup {
        var id: String? = null
        var title: String? = null
        var sounds: List<MCAmbientSound>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull. An absent key is
                // reported only after the object ends, as missingProperty. A repeated key
                // overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> sounds = listOfMCAmbientSoundAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sounds", "sounds", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MCAmbientSoundGroup(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            sounds = sounds ?: throw Util.missingProperty("sounds", "sounds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MCAmbientSoundGroup?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("sounds")
        listOfMCAmbientSoundAdapter.toJson(writer, value.sounds)
        writer.endObject()
    }
}
