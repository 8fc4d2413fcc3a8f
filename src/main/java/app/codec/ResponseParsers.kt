package app.codec

import app.input.MediaType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

/** Reads the schema's enums the response adapters take straight from the reader. */
object ResponseParsers {
    /** The MediaType named by the next string (UNKNOWN__ for a value this build doesn't know). */
    @JvmStatic
    fun readMediaType(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediaType =
        MediaType.safeValueOf(reader.nextString()!!)
}
