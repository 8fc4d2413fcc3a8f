/*
 * Reads and writes CreateShareField as "__typename" plus the fields MediaLinkAdapter handles, kept
 * as createShareData. Reading takes __typename, rewinds, and hands the same object to
 * MediaLinkAdapter.fromReader. Writing emits __typename and then calls MediaLinkAdapter.toWriter.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.CreateShareField
import app.graphql.model.MediaLinkAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object NamedSessionAdapter : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val value1 = value as CreateShareField
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value1.__typename)
        MediaLinkAdapter.toWriter(writer, customScalarAdapters, value1.createShareData)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String
        }
        // The rewind must come before fromReader, so that MediaLinkAdapter reads the same object
        // the typename loop scanned.
        reader.rewind()
        val createShareData = MediaLinkAdapter.fromReader(reader, customScalarAdapters)
        // typename!! throws if __typename never appeared. createShareData is taken as
        // MediaLinkAdapter returned it.
        return CreateShareField(
            __typename = typename!!, createShareData = createShareData
        )
    }
}
