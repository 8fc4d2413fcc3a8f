package jsonmaps

import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes through to [writer], except file uploads: each is written as null and kept in [map] under its path,
 * for the multipart body of an operation with uploads.
 */
class JsonMapBuilder(private val writer: JsonWriter) : JsonWriter by writer {

    val map = LinkedHashMap<String, Any?>()

    override fun value(value: Upload): JsonWriter {
        map[writer.path] = value
        writer.nullValue()
        return this
    }
}
