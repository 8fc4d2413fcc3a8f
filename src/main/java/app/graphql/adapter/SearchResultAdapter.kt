/*
 * Maps SearchField, a __typename string plus feedData produced by AnnouncementAdapter. H writes
 * the typename via c_2.a, and then AnnouncementAdapter.write adds feedData to the same writer. The
 * d method reads the typename, calls reader.E0 and passes that reader to AnnouncementAdapter.read.
 */
package app.graphql.adapter

import app.graphql.SearchField
import app.graphql.model.AnnouncementAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object SearchResultAdapter : a_2<SearchField> {
    val fieldNames = listOf(
        "__typename"
    )

    // Writes the typename, then the fragment fields.
    override fun H(writer: e_2, customScalarAdapters: n_2, value: SearchField) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)

        val fragmentDelegate = AnnouncementAdapter
        fragmentDelegate.write(
            writer,
            customScalarAdapters,
            value.feedData
        )
    }

    // Reads the typename, then the fragment fields from the same object.
    override fun d(reader: d_2, customScalarAdapters: n_2): SearchField {
        var typename: String? = null

        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }

        // AnnouncementAdapter.read gets the reader as E0 leaves it, so this call stays between the
        // loop and the read.
        reader.E0()

        val fragmentDelegate = AnnouncementAdapter
        val feedData = fragmentDelegate.read(
            reader,
            customScalarAdapters
        )

        // typename!! throws if __typename never appeared.
        return SearchField(
            typename!!,
            feedData
        )
    }
}
