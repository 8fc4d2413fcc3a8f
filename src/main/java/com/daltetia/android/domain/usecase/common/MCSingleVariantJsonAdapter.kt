/*
 * Converts MCSingleVariant to and from a JSON object with seven keys, handing each value to a
 * Moshi adapter obtained once in the constructor. Reading records which keys appeared in a
 * bitmask. When all seven are present it calls the primary constructor. Otherwise it passes the
 * mask to Kotlin's default-argument constructor, found by reflection and cached, so absent fields
 * receive their declared defaults. Writing emits every key, unknown keys are ignored on read, and
 * a JSON null for a known key fails.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MCSingleVariantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MCSingleVariant>() {
    /**
     * Name order fixes the index that selectName returns, which the when branches and the mask
     * bits follow: "id" is 0 and bit 0x1, and "userData" is 6 and bit 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "label", "description", "duration", "chapters", "playerOptions", "userData")

    /**
     * One instance serves id, label and description, since all three are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "duration")

    private val listOfMCMediaAdapter: JsonAdapter<List<MCMedia>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MCMedia::class.java),
            emptySet(), "chapters")

    private val mCPlayerOptionsAdapter: JsonAdapter<MCPlayerOptions> =
            moshi.adapter(MCPlayerOptions::class.java, emptySet(), "playerOptions")

    private val mCSingleVariantUserDataAdapter: JsonAdapter<MCSingleVariantUserData> =
            moshi.adapter(MCSingleVariantUserData::class.java, emptySet(), "userData")

    @Volatile
    private var constructorRef: Constructor<MCSingleVariant>? = null

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("MCSingleVariant").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MCSingleVariant {
        var constructor: Constructor<MCSingleVariant>? = null
        return try {
            // A set bit means its parameter has not been read yet; the seven low bits map to the
            // seven option names.
            var mask0 = -1
            reader.beginObject()
            var id: String? = null
            var label: String? = null
            var description: String? = null
            // Starts at 0, not null, because it is passed to an int parameter of the reflective
            // constructor, where null could not be unboxed.
            var duration: Int? = 0
            var chapters: List<MCMedia>? = null
            var playerOptions: MCPlayerOptions? = null
            var userData: MCSingleVariantUserData? = null
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // Unknown names are skipped together with their values; a repeated known
                        // name simply overwrites the earlier value.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // An explicit JSON null fails here through Util.unexpectedNull instead of
                        // leaving the field to its default.
                        id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "id", "id", reader)
                        mask0 = mask0 and (0x1.inv())
                    }
                    1 -> {
                        label = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "label", "label", reader)
                        mask0 = mask0 and (0x2.inv())
                    }
                    2 -> {
                        description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "description", "description", reader)
                        mask0 = mask0 and (0x4.inv())
                    }
                    3 -> {
                        duration = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "duration", "duration", reader)
                        mask0 = mask0 and (0x8.inv())
                    }
                    4 -> {
                        chapters = this.listOfMCMediaAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("chapters", "chapters", reader)
                        mask0 = mask0 and (0x10.inv())
                    }
                    5 -> {
                        playerOptions = this.mCPlayerOptionsAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("playerOptions", "playerOptions",
                                        reader)
                        mask0 = mask0 and (0x20.inv())
                    }
                    6 -> {
                        userData = this.mCSingleVariantUserDataAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("userData", "userData", reader)
                        mask0 = mask0 and (0x40.inv())
                    }
                }
            }
            reader.endObject()
            // -128 is -1 with bits 0x1 through 0x40 cleared, meaning all seven keys were present,
            // so the primary constructor can be called without reflection.
            if (mask0 == -128) {
                return MCSingleVariant(
                        id = id!!,
                        label = label!!,
                        description = description!!,
                        duration = duration!!,
                        chapters = chapters!!,
                        playerOptions = playerOptions!!,
                        userData = userData!!
                )
            }
            // Example: if only id and label were present, mask0 is -1 & ~1 & ~2 = -4, so
            // description through userData take their declared defaults in the call below.
            constructor = constructorRef
            if (constructor == null) {
                constructor = MCSingleVariant::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        List::class.java,
                        MCPlayerOptions::class.java,
                        MCSingleVariantUserData::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            // The last two arguments are the mask, whose still-set bits select defaults, and null
            // for the marker slot.
            return constructor.newInstance(
                    id,
                    label,
                    description,
                    duration,
                    chapters,
                    playerOptions,
                    userData,
                    mask0,
                    null
            )
        } catch (ex: Throwable) {
            throw ex
        }
    }

    /**
     * Writes all seven keys in a fixed order through their adapters; a null value is rejected, so
     * callers that need null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MCSingleVariant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("label")
        stringAdapter.toJson(writer, value_.label)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)

        writer.name("chapters")
        listOfMCMediaAdapter.toJson(writer, value_.chapters)

        writer.name("playerOptions")
        mCPlayerOptionsAdapter.toJson(writer, value_.playerOptions)

        writer.name("userData")
        mCSingleVariantUserDataAdapter.toJson(writer, value_.userData)

        writer.endObject()
    }
}
