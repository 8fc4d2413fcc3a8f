/*
 * Describes the RemoveDevice mutation for one device. Its label comes from ApiClientHolder's
 * operation document, render passes this instance to AbstractDecoder.writeRemoveDeviceMutation,
 * and getRoot reads the reply with UnregisterDeviceAdapter through Adapters.obj.
 */
package app.graphql

import app.graphql.adapter.UnregisterDeviceAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.GraphQLMutation
import data.model.ResponseAdapter2
import encoding.AbstractDecoder
import json.JsonWriter
import app.graphql.operation.ApiClientHolder

/**
 * Takes a single deviceID variable, which writeRemoveDeviceMutation writes.
 */
data class RemoveDeviceMutation(
    val deviceID: String
) : GraphQLMutation {
    companion object {
        /** Supplies the operation document. */
        val operationInfo = ApiClientHolder(26, 0)
    }

    override fun name(): String = "RemoveDevice"

    /**
     * This fixed hash identifies the operation and is the same for every deviceID.
     */
    override fun id(): String = "d7b62bf22b64af37dcd818641aad02d77d28aacd039b1b8b7e8f9bcca48d2c61"

    override fun getLabel(): String = operationInfo.document()

    override fun render(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = AbstractDecoder.writeRemoveDeviceMutation(
        writer,
        customScalarAdapters,
        this,
    )

    /**
     * The reply is parsed by UnregisterDeviceAdapter, which is named differently from this
     * mutation.
     */
    override fun getRoot(): ResponseAdapter2 = Adapters.obj(UnregisterDeviceAdapter, false)
}
