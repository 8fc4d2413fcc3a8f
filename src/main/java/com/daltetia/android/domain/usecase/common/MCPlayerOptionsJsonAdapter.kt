/*
 * Reads and writes MCPlayerOptions as a JSON object with one actions array, handing the list
 * itself to a Moshi adapter for MCPlayerAction lists. fromJson records in a bit mask whether
 * actions arrived: if so it calls the constructor directly, otherwise it looks up the Kotlin
 * defaults constructor, caches it and lets it fill the default. toJson always writes actions and
 * rejects a null value.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MCPlayerOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<MCPlayerOptions?>() {
    /**
     * selectName returns 0 for actions and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actions")
    private val listOfMCPlayerActionAdapter: JsonAdapter<List<MCPlayerAction>> = moshi.adapter<List<MCPlayerAction>>(
        Types.newParameterizedType(MutableList::class.java, MCPlayerAction::class.java),
        emptySet(),
        "actions"
    )
    /**
     * Volatile so a constructor cached by one thread is visible to others using this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<MCPlayerOptions>? = null
    override fun toString(): String {
        return StringBuilder(37).append("GeneratedJsonAdapter(MCPlayerOptions)").toString()
    }

    override fun fromJson(reader: JsonReader): MCPlayerOptions {
        var actions: List<MCPlayerAction>? = null
        // Bit 0 is cleared once actions is read, so -1 means missing and -2 means present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    actions = listOfMCPlayerActionAdapter.fromJson(reader)
                    if (actions == null) {
                        // A JSON null for actions is rejected rather than replaced by the default.
                        throw Util.unexpectedNull("actions", "actions", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Mask -2 means actions was read, so the cast holds and the plain constructor suffices.
        return if (mask0 == -2) {
            MCPlayerOptions(actions as List<MCPlayerAction>)
        } else {
            // Fall back to the synthetic defaults constructor for missing properties
            val constructorRef = (this.constructorRef ?: MCPlayerOptions::class.java.getDeclaredConstructor(
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            })
            // Passing mask -1 leaves bit 0 set, so the defaults constructor uses emptyList() for
            // actions.
            val localInstance: MCPlayerOptions = constructorRef.newInstance(
                actions,
                mask0,
                null,
            )
            localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: MCPlayerOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actions")
        listOfMCPlayerActionAdapter.toJson(writer, value_.actions)
        writer.endObject()
    }
}
