/*
 * Converts MCAmbientSound to and from a JSON object with the keys id, label, media, image and
 * isSelected. id and label are required, and media and image accept null or absence. When
 * isSelected is absent it takes the default declared on MCAmbientSound. fromJson records in a bit
 * mask whether isSelected was read, then picks either the plain constructor or Kotlin's defaults
 * constructor, which is found by reflection once and then cached. toJson writes all five keys in a
 * fixed order.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MCAmbientSoundJsonAdapter(moshi: Moshi) :
    JsonAdapter<MCAmbientSound>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "label", "media", "image", "isSelected")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableMCMediaAdapter: JsonAdapter<MCMedia?> =
        moshi.adapter(MCMedia::class.java, emptySet(), "media")
    private val nullableMCSignedUrlAdapter: JsonAdapter<MCSignedUrl?> =
        moshi.adapter(MCSignedUrl::class.java, emptySet(), "image")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    @Volatile
    private var constructorRef: Constructor<MCAmbientSound>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MCAmbientSound)"

    override fun fromJson(reader: JsonReader): MCAmbientSound {
        var id: String? = null
        var label: String? = null
        var media: MCMedia? = null
        var image: MCSignedUrl? = null
        // false is only a starting value. It reaches the object through the plain constructor only
        // after JSON has replaced it. In the defaults path bit 0x10 stays set, so the constructor
        // ignores it.
        var isSelected: Boolean? = false
        reader.beginObject()
        // All bits start set. Only bit 0x10, for the fifth parameter isSelected, is ever cleared.
        // So the mask ends as -17 when isSelected was read and stays -1 when it was not.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                2 -> media = nullableMCMediaAdapter.fromJson(reader)
                3 -> image = nullableMCSignedUrlAdapter.fromJson(reader)
                4 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isSelected",
                            "isSelected",
                            reader
                        )
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask of -17 means isSelected was assigned a non-null value, so the !! below cannot
        // fail and no reflection is needed.
        if (mask0 == -17) {
            return MCAmbientSound(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                media = media,
                image = image,
                isSelected = isSelected!!
            )
        }
        // A defaulted property was absent: use the synthetic defaults constructor with the bit mask.
        val constructor = constructorRef
            ?: MCAmbientSound::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                MCMedia::class.java,
                MCSignedUrl::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Bit 0x10 is still set in the mask passed here, so the constructor applies isSelected's
        // declared default and ignores the false passed before it. The final null fills the marker
        // parameter.
        val instance = constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            label ?: throw Util.missingProperty("label", "label", reader),
            media,
            image,
            isSelected,
            mask0,
            null
        )
        return instance
    }

    override fun toJson(writer: JsonWriter, value: MCAmbientSound?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("media")
        nullableMCMediaAdapter.toJson(writer, value.media)
        writer.name("image")
        nullableMCSignedUrlAdapter.toJson(writer, value.image)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }
}
