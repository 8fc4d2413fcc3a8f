package app.adapter

import app.input.Store
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

/** Reads the schema's enums by their raw value for the response adapters. */
object EnumAdapters {
    /** The Store named by the next string (UNKNOWN__ for a value this build doesn't know). */
    @JvmStatic
    fun readStore(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Store {
        val rawValue = reader.nextString()!!
        return Store.entries.firstOrNull { it.rawValue == rawValue } ?: Store.UNKNOWN__
    }
}
