/*
 * Converts FullCardImage2 to and from JSON as a Resolver. resolve reads __typename, rewinds the
 * reader, then lets ImageAdapter2 read the signed-URL fields from the same object. accept writes
 * __typename and then ImageAdapter2's fields, passing the reader and writer through unwrapped.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object PosterImageAdapter : Resolver<FullCardImage2> {

    /**
     * The !! below fails if the loop ended before any __typename value was read.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullCardImage2 {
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
        return FullCardImage2(
                __typename = typename!!,
                signedUrlData = signedUrlData
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullCardImage2) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }

    /**
     * Holds the only key the scan accepts; a selectName result of 0 stands for __typename.
     */
    val RESPONSE_NAMES = listOf("__typename")

}
