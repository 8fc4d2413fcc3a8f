package app.graphql.adapter

import app.graphql.NextSessionItem
import app.graphql.model.SearchResultAdapter as MixedSessionAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

/**
 * Only __typename is matched by the loop; MixedSessionAdapter handles the fields kept in
 * mixedSessionData through toJson and fromReader.
 */
object NextSessionDetailsAdapter : a_2<NextSessionItem> {
    val fieldNames = listOf(
        "__typename"
    )

    // Writes the typename, then the fragment fields.
    override fun H(writer: e_2, customScalarAdapters: n_2, value: NextSessionItem) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)

        val fragmentDelegate = MixedSessionAdapter
        fragmentDelegate.toJson(
            writer,
            customScalarAdapters,
            value.mixedSessionData
        )
    }

    // Reads the typename, then the fragment fields from the same object.
    override fun d(reader: d_2, customScalarAdapters: n_2): NextSessionItem {
        var typename: String? = null

        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }

        // This call and the fromReader read happen even when typename was never set; the `!!`
        // below then throws NullPointerException.
        reader.E0()

        val fragmentDelegate = MixedSessionAdapter
        val mixedSessionData = fragmentDelegate.fromReader(
            reader,
            customScalarAdapters
        )

        return NextSessionItem(
            typename!!,
            mixedSessionData
        )
    }
}
