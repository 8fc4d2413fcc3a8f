/*
 * Reads and writes a FullCardImageAlt as one JSON object in two passes. The first pass handles
 * __typename through the local name list, and the second handles the signed URL fields through
 * ImageAdapter2 over the same object.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

public object NodeAdapter : Resolver<Any?> {

    public val RESPONSE_NAMES = listOf("__typename");

    public override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            `value`: Any?) {
        `value` as FullCardImageAlt
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters,`value`.__typename)
        // No field name is written before this call, so ImageAdapter2's output goes into the same
        // object as __typename.
        ImageAdapter2.write(writer, customScalarAdapters,`value`.signedUrlData)
    }

    public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            FullCardImageAlt {
        var typename: String? = null
        // With a single name in the list, only index 0 is read and any other result ends the pass.
        // A missing __typename makes the !! below throw.
        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        // rewind comes before the second read so ImageAdapter2 starts from the object's beginning
        // rather than where the first loop stopped.
        reader.rewind()
        // the signed URL fields are read by their own adapter
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        return FullCardImageAlt(
            __typename = typename!!,
            signedUrlData = signedUrlData
        )
    }
}
