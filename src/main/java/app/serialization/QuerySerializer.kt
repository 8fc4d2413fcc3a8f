package app.serialization

import app.input.Layout
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes the schema's Layout enum (an activity's layout) by its raw value. */
object QuerySerializer {
    /** The Layout named by the next string (UNKNOWN__ for a value this build doesn't know). */
    @JvmStatic
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Layout {
        val rawValue = reader.nextString()!!
        return Layout.entries.firstOrNull { it.rawValue == rawValue } ?: Layout.UNKNOWN__
    }

    /** Writes [value] as its raw value. */
    @JvmStatic
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Layout) {
        writer.value(value.rawValue)
    }
}
