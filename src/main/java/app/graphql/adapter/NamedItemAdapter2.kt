/*
 * Reads and writes DailyMoreButton as "__typename" plus the fields LinkDataAdapter handles, kept
 * as buttonData. It has the same layout as NamedNodeAdapter, except for the result type.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.DailyMoreButton
import app.graphql.model.LinkDataAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object NamedItemAdapter2 : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // value must be a DailyMoreButton. Otherwise the cast throws, and nothing has been written
        // at that point.
        val value1 = value as DailyMoreButton
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value1.__typename)
        LinkDataAdapter.write(writer, customScalarAdapters, value1.buttonData)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String
        }
        // Rewinding before LinkDataAdapter.read lets it parse the object again, including the
        // names the typename loop already looked at.
        reader.rewind()
        val buttonData = LinkDataAdapter.read(reader, customScalarAdapters)
        // For {"__typename":"X", ...}, typename becomes "X" and the object is parsed again for
        // buttonData. Without __typename, the !! throws.
        return DailyMoreButton(
            __typename = typename!!, buttonData = buttonData
        )
    }
}
