/*
 * Reads and writes an Image, made of a __typename and the SignedUrlData that ImageAdapter2 parses
 * from the same JSON object. resolve reads __typename, rewinds, and passes the reader straight to
 * ImageAdapter2.read. accept writes __typename and then lets ImageAdapter2.write put the URL data
 * fields into the same object.
 */
package app.graphql.model

import app.collections.ListOf
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object SmallSquareCoverImageAdapter : Resolver<Any?> {

    val RESPONSE_NAMES: List<String> = ListOf.of("__typename")
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any?
    ) {
        // A value that is not an Image, null included, makes this cast throw.
        val value = value as Image
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)
        ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
    }

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Any {
        var typename: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment is read from the same object, so start it over
        reader.rewind()
        val signedUrlData = ImageAdapter2.read(reader, customScalarAdapters)

        // __typename is required: if the scan did not find it, the !! assertion throws here.
        return Image(
            __typename = typename!!,
            signedUrlData = signedUrlData
        )
    }
}
