package app.graphql

import app.adapters.DeviceInputAdapter
import app.graphql.adapter.RegisterDeviceAdapter
import app.input.DeviceInput
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.GraphQLMutation
import data.model.ResponseAdapter2
import json.JsonWriter

/**
 * Registers [device] (its id, push token and analytics ids) for the signed-in user, or for no
 * user before sign-in; the server answers the id it registered.
 */
data class RegisterDeviceMutation(
    val device: DeviceInput
) : GraphQLMutation {
    override fun id(): String = "20dc79b51b39b77b5fa49f7dcda9719acfb65538a85b67f53d1e33155b29bff2"

    override fun name(): String = "RegisterDevice"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Writes the device property as the required $device variable.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("device")
        Adapters.obj(DeviceInputAdapter, false).toJson(writer, customScalarAdapters, device)
    }

    override fun adapter(): ResponseAdapter2 = Adapters.obj(RegisterDeviceAdapter, false)

    companion object {
        /** The response selects only the id, the one field RegisterDeviceAdapter reads. */
        const val OPERATION_DOCUMENT: String =
            "mutation RegisterDevice(\$device: DeviceInput!) { registerDevice(device: \$device) { deviceId } }"
    }
}
