/*
 * Reads and writes a Chapter, which holds a typename plus media data parsed by SlideAdapter from
 * the same object. resolve first scans for __typename, then rewinds so that SlideAdapter.read sees
 * every field. accept writes __typename and then lets SlideAdapter.write add the media fields into
 * the same object.
 */
package app.graphql.model

import app.collections.ListOf
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object MediaWrapperAdapter : Resolver<Any?> {

    val RESPONSE_NAMES: List<String> = ListOf.of("__typename")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any?
    ) {
        val value = value as Chapter
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.typename)
        SlideAdapter.write(wa.e_2.of(writer), customScalarAdapters, value.mediaData)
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
        val media = SlideAdapter.read(wa.d_2.of(reader), customScalarAdapters)

        // A missing __typename leaves typename null, so the !! assertion throws instead of
        // building a Chapter.
        return Chapter(
            typename = typename!!,
            mediaData = media
        )
    }
}
