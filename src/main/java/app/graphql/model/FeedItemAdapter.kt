/*
 * Converts a producer feed-item JSON object to ProducerDataMixedResult and back. read matches keys
 * against fieldNames and fills one local per index: strings through the string adapter, type
 * through ChannelTypeAdapter, deepLinks as an untyped value, and mediumCellImage through
 * ShareImageAdapter2. It stops at the first index no branch handles. write emits the same six keys
 * in the same order with the same adapters.
 */
package app.graphql.model

import app.collections.listOfStrings as stringListOf
import app.input.ChannelType
import app.adapters.ChannelTypeAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

abstract class FeedItemAdapter : Resolver<ProducerDataMixedResult> {
    companion object {
        /**
         * Positions in this list are the branch numbers in read, so the list and the branches must
         * change together.
         */
        val fieldNames = stringListOf("id", "feedId", "fullName", "type", "deepLinks", "mediumCellImage")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProducerDataMixedResult {
            var id: String? = null
            var feedId: String? = null
            var fullName: String? = null
            var type: ChannelType? = null
            var deepLinks: Any? = null
            var mediumCellImage: MediumCellImageRef? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
                    1 -> feedId = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
                    2 -> fullName = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
                    3 -> type = ChannelTypeAdapter.read(reader, customScalarAdapters)
                    // deepLinks stays untyped, so its shape is whatever anyAdapter returns.
                    4 -> deepLinks = Adapters.anyAdapter.resolve(reader, customScalarAdapters)
                    5 -> mediumCellImage = Adapters.nullable(Adapters.obj(
                            ShareImageAdapter2,
                            true
                        )).resolve(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, feedId, fullName and type are forced with !!, so a payload lacking any of them
            // throws here; deepLinks and mediumCellImage may be null.
            return ProducerDataMixedResult(
                id = id!!,
                feedId = feedId!!,
                fullName = fullName!!,
                type = type!!,
                deepLinks = deepLinks,
                mediumCellImage = mediumCellImage)
        }

        /**
         * Every key is written, even when deepLinks or mediumCellImage is null.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        ProducerDataMixedResult) {
            writer.name("id")
            Adapters.stringAdapter.accept(writer, customScalarAdapters, value.id)
            writer.name("feedId")
            Adapters.stringAdapter.accept(writer, customScalarAdapters, value.feedId)
            writer.name("fullName")
            Adapters.stringAdapter.accept(writer, customScalarAdapters, value.fullName)
            writer.name("type")
            ChannelTypeAdapter.write(writer, customScalarAdapters, value.type)
            writer.name("deepLinks")
            Adapters.anyAdapter.accept(writer, customScalarAdapters, value.deepLinks)
            writer.name("mediumCellImage")
            Adapters.nullable(Adapters.obj(ShareImageAdapter2, true)).accept(writer,
                customScalarAdapters, value.mediumCellImage)
        }
    }
}
