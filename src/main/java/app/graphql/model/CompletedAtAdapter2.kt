/*
 * Reads and writes the single completedAt key of a UserCompletion through the untyped any adapter,
 * as a Resolver object that other adapters can nest.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object CompletedAtAdapter2 : Resolver<UserCompletion> {
    val fieldNames = listOf("completedAt")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCompletion {
        var completedAt: Any? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> completedAt = Adapters.anyAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing completedAt key yields a UserCompletion holding null rather than an error.
        return UserCompletion(completedAt)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
    UserCompletion) {
        writer.name("completedAt")
        Adapters.anyAdapter.accept(writer, customScalarAdapters, value.completedAt)
    }
}
