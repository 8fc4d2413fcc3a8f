/*
 * Reads and writes a Quote, made of a __typename and an image-block fragment from the same JSON
 * object. resolve collects __typename, rewinds the reader and lets
 * ImageBlockAdapter.readImageBlock parse the whole object again. accept writes __typename, and
 * then ImageBlockAdapter.writeImageBlock adds the fragment's fields beside it.
 */
package app.graphql.model

import app.collections.ListOf
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object MediaRecordAdapter : Resolver<Any?> {

    val RESPONSE_NAMES: List<String> = ListOf.of("__typename")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any?
    ) {
        // A value that is not a Quote, null included, makes this cast throw before anything is
        // written.
        val value = value as Quote
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)
        ImageBlockAdapter.writeImageBlock(wa.e_2.of(writer), customScalarAdapters, value.quoteData)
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
        val quote = ImageBlockAdapter.readImageBlock(wa.d_2.of(reader), customScalarAdapters)
        return Quote(
            __typename = typename!!,
            quoteData = quote
        )
    }
}
