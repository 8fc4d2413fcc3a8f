/*
 * Converts a JSON object with one nullable "actions" list of enum values to PlayerOptionsData and
 * back, using the same nullable list adapter in both directions. read keeps calling selectName
 * until it returns anything other than 0. write always emits the single "actions" key.
 */
package app.graphql.model

import app.adapters.EnumAdapter01
import app.input.PlayerActionDto
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

abstract class ActionsAdapter : Resolver<PlayerOptionsData> {
    companion object {
        val fieldNames = listOf("actions")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerOptionsData {
            var actions: List<PlayerActionDto>? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> actions =
                        Adapters.nullable(Adapters.list(EnumAdapter01)).resolve(reader, customScalarAdapters) as List<PlayerActionDto>?
                    else -> break
                }
            }
            // If the key never appeared, actions stays null and the result still builds, because
            // nothing here is asserted non-null.
            return PlayerOptionsData(actions)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        PlayerOptionsData) {
            writer.name("actions")
            Adapters.nullable(Adapters.list(EnumAdapter01)).accept(writer, customScalarAdapters,
                value.actions)
        }
    }
}
