/*
 * Maps a JSON object holding only a string "id" to RedeemShare and writes it back the same way.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.RedeemShare
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object IdOnlyAdapter : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("id")

    /**
     * Only the name and value are written. Opening and closing the surrounding object is left to
     * the caller.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val value1 = value as RedeemShare
        writer.name("id")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value1.id)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var id: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            id = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String
        }
        // Because id must be non-null here, an object without "id" fails at id!! instead of
        // yielding an empty RedeemShare.
        return RedeemShare(
            id = id!!
        )
    }
}
