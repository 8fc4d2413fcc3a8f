/*
 * Maps TodaysQuote to a JSON object made of "__typename" plus the fields written and read by
 * ImageBlockAdapter, whose result is kept as quoteData. Writing puts __typename first. Reading
 * takes __typename, rewinds, then lets ImageBlockAdapter.readImageBlock parse the object again.
 */
package app.graphql.adapter

import app.collections.ListOf
import app.graphql.TodaysQuote
import app.graphql.model.ImageBlockAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object NamedCardAdapter : Resolver<Any> {
    private val RESPONSE_NAMES = ListOf.of("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val value1 = value as TodaysQuote
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value1.__typename)
        ImageBlockAdapter.writeImageBlock(wa.e_2.of(writer), customScalarAdapters, value1.quoteData)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var typename: String? = null
        // Only "__typename" is matched here. The loop stops at the first result other than 0, and
        // the rest is left for ImageBlockAdapter after the rewind.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String
        }
        reader.rewind()
        val quoteData = ImageBlockAdapter.readImageBlock(wa.d_2.of(reader), customScalarAdapters)
        // A missing __typename makes !! throw, even though quoteData was already read.
        return TodaysQuote(
            __typename = typename!!, quoteData = quoteData
        )
    }
}
