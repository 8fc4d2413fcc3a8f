/*
 * Maps the "single" key to SingleData. Its nested SingleData2 is read and written by
 * RelatedCollectionsAdapter through the same c_2.c(..., true) wrapper.
 */
package app.graphql.adapter

import app.graphql.SingleData
import app.graphql.SingleData2
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object SingleWrapperAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("single")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var single: SingleData2? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            // The result is cast to SingleData2?, so a value of another type fails here with
            // ClassCastException.
            single = c_2.c(RelatedCollectionsAdapter, true).d(reader, customScalarAdapters) as SingleData2?
        }
        // If D0 never returned 0, single is null and the !! throws.
        return SingleData(single!!)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as SingleData
        writer.Q0("single")
        c_2.c(RelatedCollectionsAdapter, true)
            .H(writer, customScalarAdapters, value.single)
    }
}
