/*
 * Reads and writes TagFeedData, whose "tagFeed" field is optional and, when present, holds a
 * TagFeedField parsed by CardNodeAdapter.
 */
package app.graphql.adapter

import app.graphql.TagFeedData
import app.graphql.TagFeedField
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object TagFeedAdapter : Resolver<TagFeedData> {

    val RESPONSE_NAMES = listOf(
        "tagFeed"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagFeedData {
        var tagFeed: TagFeedField? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nullable() wrapper gives a TagFeedField? result, so tagFeed may be null.
                0 -> tagFeed = CardNodeAdapter.obj(true)
                    .nullable().resolve(reader, customScalarAdapters)

                else -> break
            }
        }

        // No !! here: a missing key leaves tagFeed null and is not an error.
        return TagFeedData(
            tagFeed = tagFeed
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagFeedData
    ) {
        writer.name("tagFeed")
        CardNodeAdapter.obj(true)
            .nullable().accept(writer, customScalarAdapters, value.tagFeed)
    }
}
