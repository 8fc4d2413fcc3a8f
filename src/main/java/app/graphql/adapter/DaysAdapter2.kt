/*
 * Reads and writes DaysData2, an object carrying one required integer "days".
 */
package app.graphql.adapter

import app.graphql.DaysData2
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object DaysAdapter2 : Resolver<DaysData2> {

    val RESPONSE_NAMES = listOf(
        "days"
    )

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DaysData2 {
        // Stays null unless the "days" key is met; any selectName result other than 0 ends the
        // loop.
        var days: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> days = Adapters.intAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // A days field that was never selected throws NullPointerException here.
        return DaysData2(
            days = days!!
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DaysData2,
    ) {
        writer.name("days")
        Adapters.intAdapter.accept(writer, customScalarAdapters, value.days)
    }
}
