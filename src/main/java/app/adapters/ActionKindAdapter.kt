/*
 * Converts ActionKind values to and from their raw JSON strings. accept writes rawValue, and
 * resolve reads a string through requireNonNullString and maps it with ActionKind.safeValueOf.
 */
package app.adapters

import app.input.ActionKind
import app.util2.Utils.requireNonNullString
import data.model.CustomScalarAdapters
import data.model.Resolver
import app.graphql.ActionType
import json.JsonReader
import json.JsonWriter

object ActionKindAdapter : Resolver<ActionKind> {
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ActionKind,
    ) {
        writer.value(value.rawValue)
    }

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ActionKind {
        // Reading goes through requireNonNullString before any lookup, so safeValueOf is handed a
        // String.
        val raw = requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return ActionKind.safeValueOf(raw)
    }
}
