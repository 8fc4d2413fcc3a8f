/*
 * Converts SessionData to and from JSON through the companion's readFrom and writeTo. readFrom
 * reads the five named fields in whatever order the reader yields them, hands each one to its own
 * field adapter, and then builds SessionData. writeTo writes the same five names in a fixed order.
 * Both pass customScalarAdapters unchanged to every field adapter.
 */
package app.graphql.model

import adapters.MediaStrategyAdapter
import app.collections.listOfStrings as stringsOf
import app.input.MediaStrategy
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

abstract class AuthPayloadAdapter : Resolver<Any?> {
    companion object {
        /**
         * The positions in this list are the indices that readFrom's when branches match on, so
         * reordering or inserting a name means renumbering those branches.
         */
        val RESPONSE_NAMES: List<String> = stringsOf("user", "strategy", "token", "expiresAt", "createdAt")
        fun readFrom(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): SessionData {
            var user: User? = null
            var strategy: MediaStrategy? = null
            var token: String? = null
            var expiresAt: Any? = null
            var createdAt: Any? = null
            // Each recognised name fills its slot, a repeated name overwrites the earlier value,
            // and any other selectName result ends the loop.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> user = Adapters.nullable(TypedFieldsAdapter.instance, true).resolve(reader, customScalarAdapters)
                    1 -> strategy = MediaStrategyAdapter.read(reader, customScalarAdapters)
                    2 -> token = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
                    3 -> expiresAt = Adapters.scalarAdapter.resolve(reader, customScalarAdapters)
                    4 -> createdAt = Adapters.scalarAdapter.resolve(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Every field must have been seen and must have read as non-null; a missing key, or a
            // user that the nullable adapter reads as null, makes the !! assertion throw.
            return SessionData(
                user = user!!,
                strategy =  strategy!!,
                token = token!!,
                expiresAt = expiresAt!!,
                createdAt = createdAt!!,
            )
        }

        fun writeTo(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SessionData
        ) {
            writer.name("user")
            Adapters.nullable(TypedFieldsAdapter.instance, true).accept(writer, customScalarAdapters, value.user)
            writer.name("strategy")
            writer.value(value.strategy.rawValue)
            writer.name("token")
            Adapters.stringAdapter.accept(writer, customScalarAdapters, value.token)
            writer.name("expiresAt")
            Adapters.scalarAdapter.accept(writer, customScalarAdapters, value.expiresAt)
            writer.name("createdAt")
            Adapters.scalarAdapter.accept(writer, customScalarAdapters, value.createdAt)
        }
    }
}
