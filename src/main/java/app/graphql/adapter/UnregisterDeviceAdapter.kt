/*
 * Converts a JSON object with one "unregisterDevice" field to UnregisterDeviceData and back. The
 * nested object, which holds deletedAt, goes to DeletedAtAdapter.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.UnregisterDeviceData
import app.graphql.UnregisterDeviceResult
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object UnregisterDeviceAdapter : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("unregisterDevice")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // The cast throws ClassCastException if value is not an UnregisterDeviceData.
        val value1 = value as UnregisterDeviceData
        writer.name("unregisterDevice")
        Adapters.adapterFor(DeletedAtAdapter, false)
            .accept(writer, customScalarAdapters, value1.unregisterDevice)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var unregisterDevice: UnregisterDeviceResult? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            unregisterDevice = Adapters.adapterFor(DeletedAtAdapter, false)
                .resolve(reader, customScalarAdapters) as UnregisterDeviceResult
        }
        // The outer field is required even though the nested deletedAt may be null.
        // {"unregisterDevice":{}} gives deletedAt null, while {} never enters the loop and throws
        // at !!.
        return UnregisterDeviceData(
            unregisterDevice = unregisterDevice!!
        )
    }
}
