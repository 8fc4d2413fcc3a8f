/*
 * Handles RateSingle as its single "id" entry through c_2.a. RateSinglesAdapter nests it inside
 * c_2.c, c_2.a and c_2.b.
 */
package app.graphql.adapter

import app.graphql.RateSingle
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object IdAdapter : a_2<RateSingle> {
    val responseNames = listOf("id")
    override fun H(writer: e_2, customScalarAdapters: n_2, value: RateSingle) {
        writer.Q0("id")
        c_2.a.H(writer, customScalarAdapters, value.id)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): RateSingle {
        var id: String? = null
        while (true) {
            when (reader.D0(responseNames)) {
                0 -> id = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // id!! makes the entry mandatory, so a missing "id" throws NullPointerException.
        return RateSingle(id = id!!)
    }
}
