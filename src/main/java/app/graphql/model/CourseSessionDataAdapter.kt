/*
 * Reads and writes ChapterData, which pairs a __typename with a fragment taken from the same JSON
 * object. resolve scans the object for __typename, rewinds the reader and hands the whole object
 * to SingleDataAdapter. accept writes __typename, then lets SingleDataAdapter write the fragment's
 * fields next to it.
 */
package app.graphql.model

import app.collections.ListOf
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object CourseSessionDataAdapter : Resolver<Any?> {

    val RESPONSE_NAMES: List<String> = ListOf.of("__typename")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any?
    ) {
        // Any value that is not a ChapterData, null included, makes this cast throw.
        val value = value as ChapterData
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)
        SingleDataAdapter.accept(wa.e_2.of(writer), customScalarAdapters, value.dailySingleData)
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
        val question = SingleDataAdapter.resolve(wa.d_2.of(reader), customScalarAdapters)
        // If the scan never met __typename, typename stays null and the !! assertion throws here.
        return ChapterData(
            __typename = typename!!,
            dailySingleData = question
        )
    }
}
