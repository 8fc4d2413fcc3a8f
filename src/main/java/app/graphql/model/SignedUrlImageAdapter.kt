/*
 * Handles MediumCellImageAlt through the Resolver interface. resolve first collects __typename,
 * rewinds the reader, and lets ImageAdapter2 rebuild signedUrlData from the same object. accept
 * emits __typename and then ImageAdapter2's fields, using the reader and writer directly with no
 * wrapping.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object SignedUrlImageAdapter : Resolver<MediumCellImageAlt> {

    /**
     * Ends the scan on any non-zero selectName result. A missing __typename makes the !! below
     * throw a NullPointerException.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediumCellImageAlt {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // the fragment reads its fields from the start of the object again
        reader.rewind()
        // Reads the whole object again from its start, since the rewind has reset the reader.
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        return MediumCellImageAlt(
                __typename = __typename!!,
                signedUrlData = signedUrlData
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MediumCellImageAlt) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }

    /**
     * Holds the single accepted key, matched as index 0 in the scan loop.
     */
    val RESPONSE_NAMES = listOf("__typename")

}
