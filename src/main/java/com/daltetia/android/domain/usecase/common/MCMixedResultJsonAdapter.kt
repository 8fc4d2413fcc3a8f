/*
 * Reads and writes MCMixedResult as a JSON object with the keys "type" and "items", handing each
 * value to an adapter obtained from Moshi. fromJson walks the keys, skips unknown ones, rejects
 * explicit JSON nulls, and records which keys it saw by clearing bits in a mask. If both keys
 * appeared, it calls the primary constructor. If one is absent, it calls Kotlin's synthetic
 * defaults constructor with that mask, so the absent property takes its declared default. That
 * reflective constructor is found on first need and cached in constructorRef, which all later
 * calls share.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class MCMixedResultJsonAdapter(moshi: Moshi) : JsonAdapter<MCMixedResult>() {
    /**
     * selectName returns 0 for "type" and 1 for "items", matching the when branches below, or -1
     * for any other name.
     */
    private val options: Options = Options.of("type", "items")

    private val mCMixedResultTypeAdapter: JsonAdapter<MCMixedResultType> = moshi.adapter(MCMixedResultType::class.java, emptySet(), "type")

    private val listOfMCBaseResultAdapter: JsonAdapter<List<MCBaseResult>> = moshi.adapter(Types.newParameterizedType(List::class.java, MCBaseResult::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): MCMixedResult {
        var mCMixedResultTypeNullable: MCMixedResultType? = null
        var listOfMCBaseResultNullable: List<MCBaseResult>? = null
        // Mask of properties still absent: it starts as all ones, and each key read clears its own
        // bit (bit 0 for "type", bit 1 for "items").
        var i = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mCMixedResultTypeNullable = mCMixedResultTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clears bit 0, so -1 becomes -2.
                    i = i and (1.inv())
                }
                1 -> {
                    listOfMCBaseResultNullable = listOfMCBaseResultAdapter.fromJson(reader)
                    if (listOfMCBaseResultNullable == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                    i = i and (2.inv())
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read, so both locals are
        // non-null and the casts succeed.
        if (i == -4) {
            return MCMixedResult(
                type = mCMixedResultTypeNullable as MCMixedResultType,
                items = listOfMCBaseResultNullable as List<MCBaseResult>
            )
        }
        else {
            // A set bit in i tells the defaults constructor to ignore that argument and use the
            // property's default instead; the lookup result is stored in constructorRef for reuse.
            var localConstructor: Constructor<MCMixedResult>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = MCMixedResult::class.java.getDeclaredConstructor(MCMixedResultType::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // An absent value is passed as null, and its set bit in the mask makes the constructor
            // disregard it; the last argument fills the marker parameter.
            return localConstructor!!.newInstance(
                mCMixedResultTypeNullable,
                listOfMCBaseResultNullable,
                i,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; nullable values need the adapter wrapped
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: MCMixedResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        mCMixedResultTypeAdapter.toJson(writer, value_.type)
        writer.name("items")
        listOfMCBaseResultAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * Volatile makes a constructor stored by one thread visible to others; concurrent first calls
     * may each look it up and store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<MCMixedResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MCMixedResult)"
}
