/*
 * Converts MCPage to and from a JSON object with the keys skip, take and total, all handled by one
 * Int adapter. fromJson clears a bit in a mask for each key it sees, rejects JSON nulls, and skips
 * unknown keys. If all three keys appeared, it calls the constructor directly. Otherwise it calls
 * Kotlin's synthetic defaults constructor with the mask, so absent counts take the class defaults.
 * That reflective constructor is found lazily and cached in constructorRef across calls.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class MCPageJsonAdapter(moshi: Moshi) : JsonAdapter<MCPage>() {
    /**
     * Indexes 0, 1 and 2 from selectName correspond to skip, take and total in the when below.
     */
    private val options: Options = Options.of("skip", "take", "total")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "skip")

    override fun fromJson(reader: JsonReader): MCPage {
        // Locals start at 0, but on the reflective path the argument for an absent key is ignored,
        // because its bit stays set in i.
        var intNullable: Int? = 0
        var int1Nullable: Int? = 0
        var int2Nullable: Int? = 0
        // Bit 0 tracks skip, bit 1 tracks take and bit 2 tracks total; a set bit means the key has
        // not been read.
        var i = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    intNullable = intAdapter.fromJson(reader)
                    if (intNullable == null) {
                        throw Util.unexpectedNull("skip", "skip", reader)
                    }
                    i = i and (1.inv())
                }
                1 -> {
                    int1Nullable = intAdapter.fromJson(reader)
                    if (int1Nullable == null) {
                        throw Util.unexpectedNull("take", "take", reader)
                    }
                    i = i and (2.inv())
                }
                2 -> {
                    int2Nullable = intAdapter.fromJson(reader)
                    if (int2Nullable == null) {
                        throw Util.unexpectedNull("total", "total", reader)
                    }
                    i = i and (4.inv())
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, so all three keys were read. If only "skip" and
        // "total" appear, i = -1 & ~1 & ~4 = -6, and the else branch runs with bit 1 still set, so
        // take gets its default of 0.
        if (i == -8) {
            return MCPage(
                skip = intNullable!!,
                take = int1Nullable!!,
                total = int2Nullable!!
            )
        }
        else {
            var localConstructor: Constructor<MCPage>? = this.constructorRef
            if (localConstructor == null) {
                // The signature is the three ints, then the Int mask, then the marker type, which
                // matches the constructor Kotlin generates for parameters with defaults.
                localConstructor = MCPage::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The mask tells the constructor which arguments to replace with defaults; the marker
            // argument is null.
            return localConstructor!!.newInstance(
                intNullable,
                int1Nullable,
                int2Nullable,
                i,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; use nullSafe for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: MCPage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skip")
        intAdapter.toJson(writer, value_.skip)
        writer.name("take")
        intAdapter.toJson(writer, value_.take)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    /**
     * Volatile makes a constructor cached by one thread visible to others; racing first calls may
     * each look it up and store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<MCPage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MCPage)"
}
