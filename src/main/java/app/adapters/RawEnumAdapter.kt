/*
 * Converts CachePolicy to and from its raw JSON string; UserPreferencesInputAdapter uses it for
 * the experience field.
 */
package app.adapters

import app.graphql.CachePolicyMapper
import app.input.CachePolicy
import app.util2.Utils.requireNonNullString
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object RawEnumAdapter : Resolver<CachePolicy> {
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CachePolicy,
    ) {
        writer.value(value.rawValue)
    }

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CachePolicy {
        // The required string is handed to CachePolicy.safeValueOf, which decides how unmatched
        // values are handled.
        val raw = requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return CachePolicy.safeValueOf(raw)
    }
}
