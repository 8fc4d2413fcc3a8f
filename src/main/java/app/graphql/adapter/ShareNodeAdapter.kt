/*
 * Builds a Banner by reading __typename in a first pass and the remaining fields through
 * LinkDataAdapter in a second pass over the same, rewound object. Unlike several sibling adapters,
 * the reader and writer go to LinkDataAdapter directly with no wrapping call. accept writes
 * __typename and then LinkDataAdapter's fields.
 */
package app.graphql.adapter

import app.graphql.Banner
import app.graphql.model.LinkDataAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object ShareNodeAdapter : Resolver<Banner> {

    val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Banner {
        var typeName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val buttonData = LinkDataAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes !! throw NullPointerException after buttonData has already
        // been read.
        return Banner(
            __typename = typeName!!,
            buttonData = buttonData
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Banner
    ) {
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)
        LinkDataAdapter.RESPONSE_NAMES
        LinkDataAdapter.toJson(writer, customScalarAdapters, value.buttonData)
    }
}
