/*
 * Decodes an object by first reading only __typename, then rewinding so that ImageAdapter2 reads
 * the same object again for signedUrlData. Both parts are combined into
 * PosterImageHalfWidthQuarterHeight2. write emits __typename and then whatever ImageAdapter2
 * writes into the same object.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object ContentDataAdapter2 : Resolver<PosterImageHalfWidthQuarterHeight2> {
    val fieldNames = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PosterImageHalfWidthQuarterHeight2 {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> __typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without the rewind, ImageAdapter2 would start after the keys already consumed by the
        // loop.
        reader.rewind()
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        // Throws if the object carried no __typename.
        return PosterImageHalfWidthQuarterHeight2(__typename!!, signedUrlData)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
    PosterImageHalfWidthQuarterHeight2) {
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)
        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }
}
