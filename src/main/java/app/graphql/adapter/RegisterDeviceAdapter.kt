/*
 * Converts a JSON object with a single "registerDevice" field to RegisterDeviceData and back. The
 * nested {"deviceId": ...} object goes through DeviceIdAdapter.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.RegisterDeviceData
import app.graphql.RegisterDeviceInput
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object RegisterDeviceAdapter : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("registerDevice")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val value1 = value as RegisterDeviceData
        writer.name("registerDevice")
        // Writing and reading both wrap DeviceIdAdapter with the same adapterFor(..., false) call,
        // so the two paths stay symmetric.
        Adapters.adapterFor(DeviceIdAdapter, false).accept(writer, customScalarAdapters, value1.registerDevice)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var registerDevice: RegisterDeviceInput? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            registerDevice = Adapters.adapterFor(DeviceIdAdapter, false).resolve(reader, customScalarAdapters) as RegisterDeviceInput
        }
        // For {"registerDevice":{"deviceId":"d1"}}, this yields RegisterDeviceData whose
        // registerDevice has deviceId "d1". A missing field throws at !!.
        return RegisterDeviceData(
            registerDevice = registerDevice!!
        )
    }
}
