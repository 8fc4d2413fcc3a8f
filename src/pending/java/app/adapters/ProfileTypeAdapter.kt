/*
 * Converts ProfileType to and from its raw JSON string. accept writes rawValue, and resolve maps
 * the required string through ActionType.fromProfileRaw.
 */
package app.adapters

import app.graphql.ActionType
import app.input.ProfileType
import app.util2.Utils.requireNonNullString
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object ProfileTypeAdapter : Resolver<ProfileType> {
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProfileType,
    ) {
        writer.value(value.rawValue)
    }

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ProfileType {
        val raw = requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        // The lookup lives in ActionType rather than ProfileType, so fromProfileRaw decides how
        // unmatched strings are handled.
        return ActionType.fromProfileRaw(raw)
    }
}
