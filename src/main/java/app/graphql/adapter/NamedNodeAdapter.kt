/*
 * Same layout as NamedItemAdapter2, but producing DailyCardButton: "__typename" plus
 * LinkDataAdapter's fields, kept as buttonData.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.DailyCardButton
import app.graphql.model.LinkDataAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object NamedNodeAdapter : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val value1 = value as DailyCardButton
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value1.__typename)
        // LinkDataAdapter writes its fields after __typename, into the object the caller has open.
        LinkDataAdapter.write(writer, customScalarAdapters, value1.buttonData)
    }

    /**
     * Two passes over one object: the loop takes __typename, rewind() resets the reader, and
     * LinkDataAdapter.read parses the fields. Reordering these calls breaks the second pass.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String
        }
        reader.rewind()
        val buttonData = LinkDataAdapter.read(reader, customScalarAdapters)
        // typename is required. buttonData is whatever LinkDataAdapter returned.
        return DailyCardButton(
            __typename = typename!!, buttonData = buttonData
        )
    }
}
