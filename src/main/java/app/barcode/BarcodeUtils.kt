package app.barcode

import app.graphql.AmbientSoundGroupsQuery
import app.input.SingleType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes operation variables (the GraphQL variables object) for the operations that hand it the work,
 * and reads and writes the schema's SingleType enum for the single adapters.
 */
object BarcodeUtils {
    /** Writes the variables AmbientSoundGroupsQuery's document declares, in its order. */
    @JvmStatic
    fun writeFullWidth(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AmbientSoundGroupsQuery) {
        writer.name("fullWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.fullWidth)
        writer.name("eighthWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.eighthWidth)
    }

    /** The SingleType named by the next string (UNKNOWN__ for a value this build doesn't know). */
    @JvmStatic
    fun readSingleType(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleType {
        val rawValue = reader.nextString()!!
        return SingleType.entries.firstOrNull { it.rawValue == rawValue } ?: SingleType.UNKNOWN__
    }

    /** Writes [value] as its raw value, the form [readSingleType] reads back. */
    @JvmStatic
    fun writeSingleType(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleType) {
        writer.value(value.rawValue)
    }
}
