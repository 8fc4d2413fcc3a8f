package com.daltetia.android.domain.usecase.common

import iu.e0_2
import iu.n0_2
import iu.t_2
import iu.w_2
import iu.y_2
import java.lang.reflect.Constructor
import ku.f_2

class MCActivityJsonAdapter(moshi: n0_2) : t_2<MCActivity>() {
    /**
     * The position of each name is the index matched in fromJson; keep both in step.
     */
    private val options: w_2 =
        w_2.a("id", "order", "userData", "required", "layout")

    private val stringAdapter: t_2<String> =
        moshi.c(String::class.java, emptySet(), "id")

    private val intAdapter: t_2<Int> =
        moshi.c(Int::class.java, emptySet(), "order")

    private val mCActivityUserDataAdapter: t_2<MCActivityUserData> =
        moshi.c(MCActivityUserData::class.java, emptySet(), "userData")

    private val booleanAdapter: t_2<Boolean> =
        moshi.c(Boolean::class.java, emptySet(), "required")

    private val mCActivityLayoutAdapter: t_2<MCActivityLayout> =
        moshi.c(MCActivityLayout::class.java, emptySet(), "layout")

    @Volatile
    private var constructorRef: Constructor<MCActivity>? = null

    override fun fromJson(reader: y_2): MCActivity {
        var id: String? = null
        // order and required hold placeholders; the mask decides whether the constructor keeps
        // them.
        var order: Int? = 0
        var userData: MCActivityUserData? = null
        var required: Boolean? = false
        var layout: MCActivityLayout? = null

        // Each bit cleared marks a field that was present in the JSON
        var mask = -1

        reader.c()
        while (reader.hasNext()) {
            when (reader.h0(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.s0()
                    reader.B()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw f_2.m("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    order = intAdapter.fromJson(reader)
                        ?: throw f_2.m("order", "order", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    userData = mCActivityUserDataAdapter.fromJson(reader)
                        ?: throw f_2.m("userData", "userData", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    required = booleanAdapter.fromJson(reader)
                        ?: throw f_2.m("required", "required", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    layout = mCActivityLayoutAdapter.fromJson(reader)
                        ?: throw f_2.m("layout", "layout", reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.y()

        // All five fields were read: use the primary constructor
        if (mask == -32) {
            // -32 is -1 with bits 1, 2, 4, 8 and 16 cleared; the casts hold since every branch
            // throws on null.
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
        // Two threads may both look this up; either result is usable, so no lock is taken.
        val constructor =
            localConstructor ?: MCActivity::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.java,
                MCActivityUserData::class.java,
                Boolean::class.java,
                MCActivityLayout::class.java,
                Int::class.java,
                f_2.c
            ).also {
                constructorRef = it
            }

        // Example: JSON with only "id" gives mask -2, so order, userData, required and layout take
        // their defaults.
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

override fun toJson(writer: e0_2, value: MCActivity?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five fields are always written, including ones still at their defaults.
    writer.c()
    writer.S("id")
    stringAdapter.toJson(writer, value.id)

    writer.S("order")
    intAdapter.toJson(writer, value.order)

    writer.S("userData")
    mCActivityUserDataAdapter.toJson(writer, value.userData)

    writer.S("required")
    booleanAdapter.toJson(writer, value.required)

    writer.S("layout")
    mCActivityLayoutAdapter.toJson(writer, value.layout)

    writer.F()
}

override fun toString(): String = "GeneratedJsonAdapter(MCActivity)"
}
