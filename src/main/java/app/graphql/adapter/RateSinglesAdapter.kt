/*
 * Handles RateSinglesData as its "rateSingles" entry. H and d both build
 * c_2.b(c_2.a(c_2.c(IdAdapter, false))), with IdAdapter, which builds a RateSingle from "id",
 * innermost.
 */
package app.graphql.adapter

import app.graphql.RateSingle
import app.graphql.RateSinglesData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object RateSinglesAdapter : a_2<RateSinglesData> {
    val responseNames = listOf("rateSingles")
    override fun H(writer: e_2, customScalarAdapters: n_2, value: RateSinglesData) {
        writer.Q0("rateSingles")
        c_2.b(c_2.a(c_2.c(IdAdapter, false))).H(writer, customScalarAdapters, value.rateSingles)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): RateSinglesData {
        var rateSingles: List<RateSingle>? = null
        while (true) {
            when (reader.D0(responseNames)) {
                0 -> rateSingles = c_2.b(c_2.a(c_2.c(IdAdapter, false))).d(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here: without a "rateSingles" entry, the result carries null rather than
        // failing.
        return RateSinglesData(rateSingles = rateSingles)
    }
}
