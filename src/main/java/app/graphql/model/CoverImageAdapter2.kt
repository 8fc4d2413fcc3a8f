/*
 * Converts OnTopic values to and from a response object holding __typename beside PageData
 * fragment fields. toJson writes __typename, then PageDataAdapter writes the fragment fields into
 * the same object. fromJson reads __typename first, rewinds, and lets PageDataAdapter reparse that
 * whole object.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import data.json.JsonReader
import data.json.JsonWriter
import app.collections.ListOf

abstract class CoverImageAdapter2: Resolver<Any?> {
    companion object {
        val RESPONSE_NAMES = ListOf.of("__typename")

        /**
         * Emits names and values only; the caller must already have opened the enclosing object.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnTopic) {
            writer.name("__typename")
            Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
            val nextName = PageDataAdapter.fieldNames // the fragment adapter's field names, unused
            PageDataAdapter.writePageData(writer, customScalarAdapters, value.topicData)
        }

        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnTopic {
            var typename: String? = null
            while (true) {
                // Index 0 is the __typename key; any other result ends the scan.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                    else -> break
                }
            }
            // rewind so the fragment adapter reads the same object from the start
            val topicData = reader.run { reader.rewind() ; PageDataAdapter.readPageData(reader, customScalarAdapters) }
            // typename!! throws if the object had no __typename key.
            return OnTopic(
                typename = typename!!,
                topicData = topicData
            )
        }
    }
}
