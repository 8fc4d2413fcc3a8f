/*
 * Builds a LargeShareImage in two passes over one JSON object. The first pass keeps only
 * __typename, and after reader.rewind() ImageAdapter2 reads the object again to fill
 * signedUrlData. write mirrors this by emitting __typename and then ImageAdapter2's fields.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object ContentInfoAdapter : Resolver<LargeShareImage> {
    val fieldNames = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LargeShareImage {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> __typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        // __typename is required, and its absence fails the !! here.
        return LargeShareImage(__typename!!, signedUrlData)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
    LargeShareImage) {
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)
        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }
}
