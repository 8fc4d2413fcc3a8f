/*
 * Maps Topic to a JSON object of "__typename" plus the fields handled by the top-level functions
 * writeSeriesSummary and readSeriesSummary, stored as nonAuthTagData. TopicsAdapter uses it for
 * each element of the "topics" list.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.Topic
import app.graphql.model.readSeriesSummary
import app.graphql.model.writeSeriesSummary
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object TopicAdapter : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val value1 = value as Topic
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value1.__typename)
        // writeSeriesSummary adds its fields to the object after __typename.
        writeSeriesSummary(writer, customScalarAdapters, value1.nonAuthTagData)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String
        }
        // The reader is reset so that readSeriesSummary reads the same element the typename loop
        // scanned, and not only what follows __typename.
        reader.rewind()
        val nonAuthTagData = readSeriesSummary(reader, customScalarAdapters)
        // typename is required, and !! throws when it is absent.
        return Topic(
            __typename = typename!!, nonAuthTagData = nonAuthTagData
        )
    }
}
