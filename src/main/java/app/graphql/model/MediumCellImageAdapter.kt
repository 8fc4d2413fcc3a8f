/*
 * Reads and writes Details, a __typename plus a fragment that DescriptionStatsAdapter reads from
 * the same object. This adapter passes its reader and writer to DescriptionStatsAdapter directly.
 * resolve reads __typename, rewinds, and lets the fragment reader go over the object again. accept
 * writes __typename first and then the fragment's fields.
 */
package app.graphql.model

import app.collections.ListOf
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object MediumCellImageAdapter : Resolver<Any?> {
    val RESPONSE_NAMES: List<String> = ListOf.of("__typename")
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any?
    ) {
        // Anything other than a Details, null included, makes this cast throw.
        val value = value as Details
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.typename)
        DescriptionStatsAdapter.write(writer, customScalarAdapters, value.questionOptionDetailsFragment)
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
        // The fragment is parsed from the rewound reader, so it sees __typename and every other
        // key of the object.
        val qof = DescriptionStatsAdapter.read(reader, customScalarAdapters)
        return Details(
            typename = typename!!,
            questionOptionDetailsFragment = qof,
        )
    }
}
