/*
 * Turns an object with __typename and DailySingleAdapter's fields into a RelatedCollection, and
 * back. After the typename loop and E0, DailySingleAdapter.read consumes the same reader. On
 * writing, __typename is emitted first and DailySingleAdapter.write supplies the rest.
 */
package app.graphql.adapter

import app.graphql.RelatedCollection
import app.graphql.model.DailySingleAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object TypedUserFragmentAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var __typename: String? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            __typename = c_2.a.d(reader, customScalarAdapters) as String?
        }

        // Go back so the fragment adapter reads the whole object
        reader.E0()
        val collectionData = DailySingleAdapter.read(reader, customScalarAdapters)
        // If __typename was never read, the !! throws. collectionData is stored exactly as
        // DailySingleAdapter returned it.
        return RelatedCollection(__typename!!, collectionData)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as RelatedCollection
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        DailySingleAdapter.write(writer, customScalarAdapters, value.collectionData)
    }
}
