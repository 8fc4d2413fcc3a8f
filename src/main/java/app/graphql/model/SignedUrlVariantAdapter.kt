/*
 * Converts HalfWidthCardImage3 to and from JSON as a Resolver. resolve reads __typename, rewinds,
 * and has ImageAdapter2 read signedUrlData from the same object. accept writes __typename followed
 * by ImageAdapter2's fields, passing the reader and writer through unwrapped.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object SignedUrlVariantAdapter : Resolver<HalfWidthCardImage3> {

    /**
     * Any selectName result except 0 ends the loop. The typename!! below throws if __typename was
     * never read.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HalfWidthCardImage3 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // the fragment reads its fields from the start of the object again
        reader.rewind()
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)
        return HalfWidthCardImage3(
                __typename = typename!!,
                signedUrlData = signedUrlData
        )
    }

    /**
     * Writes __typename before ImageAdapter2 adds its fields to the same JSON object.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HalfWidthCardImage3) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }

    /**
     * Holds the one key the scan recognizes; index 0 maps to __typename.
     */
    val RESPONSE_NAMES = listOf("__typename")

}
