package com.daltetia.android.domain.usecase.common

import iu.e0_2
import iu.n0_2
import iu.t_2
import iu.w_2
import iu.y_2
import java.lang.reflect.Constructor
import java.util.Date
import ku.f_2

class MCActivityUserDataJsonAdapter(moshi: n0_2) : t_2<MCActivityUserData>() {
    private val options: w_2 =
        w_2.a("completedAt")

    private val nullableDateAdapter: t_2<Date?> =
        moshi.c(Date::class.java, emptySet(), "completedAt")

    @Volatile
    private var constructorRef: Constructor<MCActivityUserData>? = null

    override fun fromJson(reader: y_2): MCActivityUserData {
        var completedAt: Date? = null
        // Each bit cleared marks a field that was present in the JSON
        var mask: Int = -1

        reader.c()
        while (reader.hasNext()) {
            when (reader.h0(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.s0()
                    reader.B()
                }

                0 -> {
                    // Null is accepted here, unlike in MCActivityJsonAdapter, because completedAt
                    // is nullable.
                    completedAt = nullableDateAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.y()

        // -2 is -1 with bit 1 cleared: completedAt was present, even if its value was null.
        if (mask == -2) {
            return MCActivityUserData(completedAt = completedAt)
        }

        // Field missing: use the synthetic constructor that fills in the default
        val localConstructor = constructorRef
        val constructor: Constructor<MCActivityUserData> =
            localConstructor ?: MCActivityUserData::class.java.getDeclaredConstructor(
                Date::class.java,
                Int::class.javaPrimitiveType,
                f_2.c
            ).also { constructorRef = it }

        // Reached only when completedAt was absent; mask -1 makes the constructor apply the
        // default.
        return constructor.newInstance(completedAt, mask, null)
    }

    override fun toJson(writer: e0_2, value: MCActivityUserData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.c()
        writer.S("completedAt")
        // Written even when null, so the key always appears in the output.
        nullableDateAdapter.toJson(writer, value.completedAt)

        writer.F()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MCActivityUserData)"
}
