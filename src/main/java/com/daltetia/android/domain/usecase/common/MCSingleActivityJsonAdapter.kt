/*
 * Converts MCSingleActivity to and from JSON objects through Moshi, handing each property to a
 * per-type adapter taken from the supplied Moshi instance. fromJson accepts keys in any order,
 * throws on explicit nulls, and records in a bit mask which of the four defaulted properties were
 * present. It then calls either the primary constructor directly or a reflective default-argument
 * constructor that is cached after its first lookup. toJson writes all nine properties in a fixed
 * order.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class MCSingleActivityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MCSingleActivity>() {
    /**
     * selectName returns the position of a key in this list, so the branch numbers 0 to 8 in
     * fromJson depend on this order and must change with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "order",
            "userData",
            "required",
            "layout",
            "title",
            "description",
            "singleId",
            "single",
        )

    /**
     * This one adapter serves the four String properties id, title, description and singleId.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "order",
        )

    private val mCActivityUserDataAdapter: JsonAdapter<MCActivityUserData?> =
        moshi.adapter(
            MCActivityUserData::class.java,
            emptySet(),
            "userData",
        )

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "required",
        )

    private val mCActivityLayoutAdapter: JsonAdapter<MCActivityLayout?> =
        moshi.adapter(
            MCActivityLayout::class.java,
            emptySet(),
            "layout",
        )

    private val mCSingleAdapter: JsonAdapter<MCSingle?> =
        moshi.adapter(
            MCSingle::class.java,
            emptySet(),
            "single",
        )

    @Volatile
    private var constructorRef: Constructor<MCSingleActivity>? = null

    override fun toString(): String {
        // The 38 is only an initial capacity for the builder.
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("MCSingleActivity")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MCSingleActivity {
        var id: String? = null
        var order: Int? = null
        var userData: MCActivityUserData? = null
        var required: Boolean? = null
        var layout: MCActivityLayout? = null
        var title: String? = null
        var description: String? = null
        var singleId: String? = null
        var single: MCSingle? = null
        // Bits of the fields with default values that are still unset
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null throws at once, while an absent key leaves the
                // local null so missingProperty can report it after the loop.
                0 -> id =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                1 -> order =
                    intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "order",
                            "order",
                            reader,
                        )
                2 -> userData =
                    mCActivityUserDataAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "userData",
                            "userData",
                            reader,
                        )
                3 -> required =
                    booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "required",
                            "required",
                            reader,
                        )
                4 -> layout =
                    mCActivityLayoutAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "layout",
                            "layout",
                            reader,
                        )
                5 -> {
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "title",
                                "title",
                                reader,
                            )
                    // Clears bit 5 (0x20), which matches title's parameter position, to record
                    // that the key was present.
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    description =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "description",
                                "description",
                                reader,
                            )
                    // Clears bit 6 (0x40) for description.
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    singleId =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "singleId",
                                "singleId",
                                reader,
                            )
                    // Clears bit 7 (0x80) for singleId.
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    single =
                        mCSingleAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "single",
                                "single",
                                reader,
                            )
                    // Clears bit 8 (0x100) for single.
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        // Required-property checks come after this, so they run only once the whole object has
        // been read.
        reader.endObject()
        // -481: every field with a default value was present
        if (mask == -481) {
            // Clearing 0x20, 0x40, 0x80 and 0x100 from -1 removes 480, giving -481, so this branch
            // means title, description, singleId and single were all assigned non-null values and
            // their casts hold; the other five still go through missingProperty.
            return MCSingleActivity(
                id = id ?: throw missingProperty("id", "id", reader),
                order = order ?: throw missingProperty("order", "order", reader),
                userData = userData ?: throw missingProperty("userData", "userData", reader),
                required = required ?: throw missingProperty("required", "required", reader),
                layout = layout ?: throw missingProperty("layout", "layout", reader),
                title = title as String,
                description = description as String,
                singleId = singleId as String,
                single = single as MCSingle,
            )
        } else {
            // Reached when at least one defaulted key was absent. For example, if only title
            // appeared among the four, mask is -1 and 0xffffffdf, which is -33. The constructor is
            // then found by its full parameter list plus a trailing Int mask and the marker type,
            // and stored for later calls.
            val localConstructor: Constructor<MCSingleActivity> =
                this.constructorRef
                    ?: MCSingleActivity::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        MCActivityUserData::class.java,
                        Boolean::class.javaPrimitiveType,
                        MCActivityLayout::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        MCSingle::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with their declared
            // defaults, so null locals passed for absent keys are not used as values; the final
            // argument fills the marker slot with null.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                order ?: throw missingProperty("order", "order", reader),
                userData ?: throw missingProperty("userData", "userData", reader),
                required ?: throw missingProperty("required", "required", reader),
                layout ?: throw missingProperty("layout", "layout", reader),
                title,
                description,
                singleId,
                single,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MCSingleActivity?,
    ) {
        // Null input is rejected because this adapter always writes an object; nullable values
        // need the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including ones equal to their defaults, so output always
        // carries all nine keys in the order shown.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("userData")
        mCActivityUserDataAdapter.toJson(writer, value_.userData)
        writer.name("required")
        booleanAdapter.toJson(writer, value_.required)
        writer.name("layout")
        mCActivityLayoutAdapter.toJson(writer, value_.layout)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("singleId")
        stringAdapter.toJson(writer, value_.singleId)
        writer.name("single")
        // The object is closed only after the nested single value has been written.
        mCSingleAdapter.toJson(writer, value_.single)
        writer.endObject()
    }
}
