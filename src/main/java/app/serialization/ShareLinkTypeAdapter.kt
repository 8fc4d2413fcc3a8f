package app.serialization

import app.input.ShareLinkType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes the schema's ShareLinkType enum by its raw value. */
object ShareLinkTypeAdapter {
    @JvmStatic
    fun toWriter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShareLinkType) {
        writer.value(value.rawValue)
    }
}
