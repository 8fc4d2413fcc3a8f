/*
 * Converts a JSON object with one "deletedAt" field to UnregisterDeviceResult and back. The value
 * goes through anyAdapter, so it is not tied to one JSON type.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.UnregisterDeviceResult
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object DeletedAtAdapter : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("deletedAt")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val value1 = value as UnregisterDeviceResult
        writer.name("deletedAt")
        Adapters.anyAdapter.accept(writer, customScalarAdapters, value1.deletedAt)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        // Unlike the required fields in the other adapters, deletedAt has no !!. If the field is
        // absent, the result simply holds null.
        var deletedAt: Any? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            deletedAt = Adapters.anyAdapter.resolve(reader, customScalarAdapters)
        }
        return UnregisterDeviceResult(
            deletedAt = deletedAt
        )
    }
}
