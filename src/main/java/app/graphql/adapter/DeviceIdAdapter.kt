/*
 * Converts between a JSON object with a single string "deviceId" and RegisterDeviceInput.
 * RegisterDeviceAdapter uses it for the value under "registerDevice".
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.RegisterDeviceInput
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object DeviceIdAdapter : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("deviceId")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val value1 = value as RegisterDeviceInput
        writer.name("deviceId")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value1.deviceId)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var deviceId: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // The as String cast fails if stringAdapter returns anything else.
            deviceId = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String
        }
        // deviceId is required, so an object without it makes !! throw. A repeated name keeps the
        // last value read.
        return RegisterDeviceInput(
            deviceId = deviceId!!
        )
    }
}
