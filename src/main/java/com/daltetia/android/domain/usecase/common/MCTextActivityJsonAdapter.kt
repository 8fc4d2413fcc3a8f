/*
 * Converts MCTextActivity objects to and from JSON objects through Moshi, with one child adapter
 * per property type. fromJson matches each key against a fixed name list, reads each value through
 * the matching child adapter, and throws on an explicit null or a missing required key. When text
 * was read it builds the result with the primary constructor; otherwise it uses a
 * default-arguments constructor found by reflection and cached in a volatile field shared by every
 * call. toJson writes all six properties back in a fixed order.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MCTextActivityJsonAdapter(moshi: Moshi) : JsonAdapter<MCTextActivity>() {
    /**
     * selectName returns the index in this list, so the when branches 0 to 5 must follow this
     * order; reordering it would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "order", "userData", "required", "layout", "text")

    /**
     * Shared by id and text, since both are strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "order")

    private val mCActivityUserDataAdapter: JsonAdapter<MCActivityUserData> =
        moshi.adapter(MCActivityUserData::class.java, emptySet(), "userData")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "required")

    private val mCActivityLayoutAdapter: JsonAdapter<MCActivityLayout> =
        moshi.adapter(MCActivityLayout::class.java, emptySet(), "layout")

    @Volatile
    private var constructorRef: Constructor<MCTextActivity>? = null

    override fun toString(): String {
        return buildString(36) { append("GeneratedJsonAdapter(MCTextActivity)") }
    }

    override fun fromJson(reader: JsonReader): MCTextActivity {
        reader.beginObject()
        var id: String? = null
        var order: Int? = null
        var userData: MCActivityUserData? = null
        var required: Boolean? = null
        var layout: MCActivityLayout? = null
        var text: String? = null
        // A cleared bit marks a property with a default that was read from JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    order = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "order", "order", reader
                    ))
                }


                2 -> {
                    userData = mCActivityUserDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userData", "userData", reader
                    )
                }

                3 -> {
                    required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "required", "required", reader
                    )
                }

                4 -> {
                    layout = mCActivityLayoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "layout", "layout", reader
                    )
                }

                5 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text", "text", reader
                    )
                    // Clears only bit 5 (value 32), which is text's position as the sixth
                    // property; no other branch touches mask, so it ends as either -1 or
                    // 0xffffffdf.
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when text was read; every other property has no tracked default, so each must
        // be present or missingProperty throws.
        if (mask == 0xffffffdf.toInt()) {
            // The later cast of text cannot fail, because bit 5 is cleared only after text got a
            // non-null value.
            return MCTextActivity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                order = order ?: throw Util.missingProperty("order", "order", reader),
                userData = userData ?: throw Util.missingProperty("userData", "userData", reader),
                required = required ?: throw Util.missingProperty("required", "required", reader),
                layout = layout ?: throw Util.missingProperty("layout", "layout", reader),
                text = text as String
            )
        } else {
            // Missing defaults are filled in by the synthetic default-arguments constructor
            var constructorRefLocal = constructorRef
            if (constructorRefLocal == null) {
                // The parameters are the six properties, then an int mask naming the defaults to
                // apply, then the marker type that keeps this signature apart from the primary
                // one.
                constructorRefLocal = MCTextActivity::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    MCActivityUserData::class.java,
                    Boolean::class.javaPrimitiveType,
                    MCActivityLayout::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructorRefLocal
            }

            // Bit 5 is still set, so the null text argument is ignored and text's declared default
            // is used; the trailing null fills the marker slot.
            val result = constructorRefLocal.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                order ?: throw Util.missingProperty("order", "order", reader),
                userData ?: throw Util.missingProperty("userData", "userData", reader),
                required ?: throw Util.missingProperty("required", "required", reader),
                layout ?: throw Util.missingProperty("layout", "layout", reader),
                text,
                mask,
                null
            )

            return result
        }


    }

    override fun toJson(writer: JsonWriter, value_: MCTextActivity?) {
        // Null values are refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written, so output read back by fromJson takes the primary-constructor
        // path.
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
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
