/*
 * Parses and emits a User holding only its string "id".
 */
package app.graphql.adapter

import app.graphql.User
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object IdAdapter2 : Resolver<User> {

    val RESPONSE_NAMES = listOf(
        "id"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User {
        // Despite its name this variable carries the id value, which is what the User is built
        // from.
        var typeName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // id is mandatory; if the loop ends without selecting it, !! throws NullPointerException.
        return User(
            id = typeName!!
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: User
    ) {
        writer.name("id")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.id)
    }
}
