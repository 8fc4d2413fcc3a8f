/*
 * Reads and writes Ratings3, an optional average and an optional total. resolve accepts the two
 * keys in either order, reading average through doubleAdapter and total through intAdapter. Any
 * other selectName result stops the scan. accept always writes both names, average first.
 */
package app.graphql.model

import app.collections.listOfStrings as stringsOf
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object RatingSummaryAdapter : Resolver<Any?> {
    val RESPONSE_NAMES = stringsOf("average", "total")
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any?
    ) {
        val value = value as Ratings3
        writer.name("average")
        Adapters.doubleAdapter.accept(writer, customScalarAdapters, value.average)
        writer.name("total")
        Adapters.intAdapter.accept(writer, customScalarAdapters, value.total)
    }

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Any {

        var average: Double? = null
        var total: Int? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> average = Adapters.doubleAdapter.resolve(reader, customScalarAdapters)
                1 -> total = Adapters.intAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No !! assertions here, so a missing key leaves that field null rather than throwing.
        return Ratings3(
            average = average,
            total = total
        )
    }
}
