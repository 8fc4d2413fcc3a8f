/*
 * Serializes MediumCellImage3 as a Resolver. resolve scans for __typename, rewinds, then has
 * ImageAdapter2 read signedUrlData from the same object. accept writes __typename and then
 * ImageAdapter2's fields, passing the reader and writer through unwrapped.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object SignedUrlFrameAdapter : Resolver<MediumCellImage3> {

    /**
     * The loop stops on any selectName result other than 0. If no __typename was read by then, the
     * !! below throws.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediumCellImage3 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // the fragment reads its fields from the start of the object again
        reader.rewind()
        // Because of the rewind, ImageAdapter2 reads the same object from its first key,
        // __typename included.
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        return MediumCellImage3(
                __typename = typename!!,
                signedUrlData = signedUrlData
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MediumCellImage3) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }

    /**
     * The only name matched in the scan; index 0 is __typename.
     */
    val RESPONSE_NAMES = listOf("__typename")

}
