/*
 * Reads and writes MCActivity as a JSON object with five keys, handing each value to an adapter
 * taken from the Moshi instance at construction. fromJson records which keys appeared in a
 * bitmask. If all five appeared, it calls the primary constructor. Otherwise it uses reflection to
 * call Kotlin's default-arguments constructor and passes the mask, so each missing field takes the
 * default declared in MCActivity. That reflected constructor is looked up once and cached in
 * constructorRef. toJson always writes all five keys and rejects a null value.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MCActivityJsonAdapter(moshi: Moshi) : JsonAdapter<MCActivity>() {
    /**
     * The key order fixes the indices that selectName returns: 0 is id through 4 is layout. These
     * match the when branches and the mask bits 1, 2, 4, 8 and 16.
     */
    private val options: Options =
        Options.of("id", "order", "userData", "required", "layout")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "order")

    private val mCActivityUserDataAdapter: JsonAdapter<MCActivityUserData> =
        moshi.adapter(MCActivityUserData::class.java, emptySet(), "userData")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "required")

    private val mCActivityLayoutAdapter: JsonAdapter<MCActivityLayout> =
        moshi.adapter(MCActivityLayout::class.java, emptySet(), "layout")

    @Volatile
    private var constructorRef: Constructor<MCActivity>? = null

    override fun fromJson(reader: JsonReader): MCActivity {
        var id: String? = null
        // order and required start at zero values only so the locals have something to pass when
        // the key is absent, and the mask tells the constructor to ignore them.
        var order: Int? = 0
        var userData: MCActivityUserData? = null
        var required: Boolean? = false
        var layout: MCActivityLayout? = null

        // Each bit cleared marks a field that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    order = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("order", "order", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    userData = mCActivityUserDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userData", "userData", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    required = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("required", "required", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    layout = mCActivityLayoutAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("layout", "layout", reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()

        // All five fields were read: use the primary constructor
        if (mask == -32) {
            return MCActivity(
                id = id as String,
                order = order!!,
                userData = userData as MCActivityUserData,
                required = required!!,
                layout = layout as MCActivityLayout
            )
        }

        // Some fields are missing: use the synthetic constructor that fills in defaults
        val localConstructor = constructorRef
        // Kotlin's synthetic constructor takes the declared parameters, then an int mask whose set
        // bits select defaults, then a marker argument. For example, JSON with only id and order
        // gives a mask of -4, so userData, required and layout take their defaults.
        val constructor =
            localConstructor ?: MCActivity::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.java,
                MCActivityUserData::class.java,
                Boolean::class.java,
                MCActivityLayout::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }

        // The final null fills the marker parameter, which only tells this constructor apart from
        // the primary one.
        return constructor.newInstance(
            id,
            order,
            userData,
            required,
            layout,
            mask,
            null
        )
    }

/**
 * Writes every key, defaults included, in the same order as options, and a null value throws
 * instead of being written as JSON null.
 */
override fun toJson(writer: JsonWriter, value: MCActivity?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)

    writer.name("order")
    intAdapter.toJson(writer, value.order)

    writer.name("userData")
    mCActivityUserDataAdapter.toJson(writer, value.userData)

    writer.name("required")
    booleanAdapter.toJson(writer, value.required)

    writer.name("layout")
    mCActivityLayoutAdapter.toJson(writer, value.layout)

    writer.endObject()
}

override fun toString(): String = "GeneratedJsonAdapter(MCActivity)"
}
