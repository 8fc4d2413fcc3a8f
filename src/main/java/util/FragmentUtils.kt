package util

import app.input.LockState
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes the schema's lock enum (LockState) by its raw value for the access adapters. */
object FragmentUtils {
    /** The LockState named by the next string (UNKNOWN__ for a value this build doesn't know). */
    @JvmStatic
    fun readLock(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LockState =
        LockState.safeValueOf(reader.nextString()!!)

    /** Writes [value] as its raw value. */
    @JvmStatic
    fun writeLock(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LockState) {
        writer.value(value.rawValue)
    }
}
