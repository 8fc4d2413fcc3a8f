/*
 * Reads and writes TodaysQuoteData with an optional "todaysQuote" field handled by
 * NamedCardAdapter through obj(true) and nullable().
 */
package app.graphql.adapter

import app.graphql.TodaysQuote
import app.graphql.TodaysQuoteData
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object TodaysQuoteAdapter : Resolver<TodaysQuoteData> {

    val RESPONSE_NAMES = listOf(
        "todaysQuote"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TodaysQuoteData {
        var todaysQuote: TodaysQuote? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The result is cast to TodaysQuote?, so a non-null value of another type throws
                // ClassCastException while null passes through unchanged.
                0 -> todaysQuote =
                    NamedCardAdapter.obj(true).nullable().resolve(reader, customScalarAdapters) as TodaysQuote?

                else -> break
            }
        }

        // todaysQuote has no !!, so an absent key yields TodaysQuoteData with a null quote.
        return TodaysQuoteData(
            todaysQuote = todaysQuote
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TodaysQuoteData
    ) {
        writer.name("todaysQuote")
        NamedCardAdapter.obj(true).nullable()
            .accept(writer, customScalarAdapters, value.todaysQuote)
    }
}
