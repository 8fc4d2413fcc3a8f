/*
 * Builds a Login from one object by first picking out __typename and then handing the same object
 * to AuthPayloadAdapter for the session fields. resolve depends on the reader being rewound
 * between the two passes; accept writes __typename first and then lets AuthPayloadAdapter append
 * its own fields after it.
 */
package app.graphql.adapter

import app.graphql.Login
import app.graphql.model.AuthPayloadAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object BundleNodeAdapter : Resolver<Login> {

    val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Login {
        var typeName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding lets AuthPayloadAdapter read the object's fields from the start instead of
        // from where the __typename loop stopped.
        reader.rewind()
        val sessionData = AuthPayloadAdapter.readFrom(reader, customScalarAdapters)

        return Login(
            __typename = typeName!!,
            sessionData = sessionData
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Login
    ) {
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)
        AuthPayloadAdapter.RESPONSE_NAMES
        AuthPayloadAdapter.writeTo(writer, customScalarAdapters, value.sessionData)
    }
}
