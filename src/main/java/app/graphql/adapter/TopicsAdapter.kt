/*
 * Converts between a JSON object with one "topics" array and TopicsData, running TopicAdapter on
 * each element through Adapters.list.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.Topic
import app.graphql.TopicsData
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object TopicsAdapter : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("topics")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val value1 = value as TopicsData
        writer.name("topics")
        // The list wrapper is driven through writeList and readList, not accept and resolve,
        // because the value is a list of Topic objects.
        Adapters.list(Adapters.adapterFor(TopicAdapter, true))
            .writeList(writer, customScalarAdapters, value1.topics)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var topics: ArrayList<Topic>? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // The readList result is cast to ArrayList<Topic>. A missing "topics" field leaves
            // topics null, and the !! below then throws.
            topics = Adapters.list(Adapters.adapterFor(TopicAdapter, true))
                .readList(reader, customScalarAdapters) as ArrayList<Topic>
        }
        return TopicsData(
            topics = topics!!
        )
    }
}
