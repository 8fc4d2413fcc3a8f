/*
 * Maps SearchData, whose one required search value is handled by SearchResultAdapter from this
 * package, composed through c_2.c with true. The d method loops on reader.D0 until it returns
 * anything other than 0.
 */
package app.graphql.adapter

import app.graphql.SearchData
import app.graphql.SearchField
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object SearchQueryAdapter : a_2<SearchData> {
    val fieldNames = listOf(
        "search"
    )

    // Writes the search field.
    override fun H(writer: e_2, customScalarAdapters: n_2, value: SearchData) {
        writer.Q0("search")
        c_2
            .c(SearchResultAdapter, true)
            .H(writer, customScalarAdapters, value.search)
    }

    // Reads the search field, which is required.
    override fun d(reader: d_2, customScalarAdapters: n_2): SearchData {
        var search: SearchField? = null

        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> search = c_2
                    .c(SearchResultAdapter, true)
                    .d(reader, customScalarAdapters)
                else -> break
            }
        }

        // search!! throws when branch 0 never ran or produced null, so a missing search field
        // fails here.
        return SearchData(
            search!!
        )
    }
}
