package adapters

import app.input.MediaStrategy
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

/** Reads the sign-in strategy enum (MediaStrategy) by its raw value. */
object MediaStrategyAdapter {
    /** The MediaStrategy named by the next string (UNKNOWN__ for a value this build doesn't know). */
    @JvmStatic
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediaStrategy =
        MediaStrategy.safeValueOf(reader.nextString()!!)
}
