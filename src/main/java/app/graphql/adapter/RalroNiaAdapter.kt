/*
 * Reads and writes the one "ralroNia" entry of RalroNiaData. H and d both build
 * c_2.c(RalroNiaDataAdapter, true), so a change to one call belongs in the other.
 */
package app.graphql.adapter

import app.graphql.RalroNiaData
import app.graphql.RalroNiaField
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

/**
 * Maps the "ralroNia" result through RalroNiaDataAdapter.
 */
object RalroNiaAdapter : a_2<RalroNiaData> {
    val responseNames = listOf("ralroNia")
    override fun H(writer: e_2, customScalarAdapters: n_2, value: RalroNiaData) {
        writer.Q0("ralroNia")
        c_2.c(RalroNiaDataAdapter, true).H(writer, customScalarAdapters, value.ralroNia)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): RalroNiaData {
        var ralroNia: RalroNiaField? = null
        while (true) {
            // Index 0 is the position of "ralroNia", the only entry in responseNames. A repeated 0
            // overwrites the earlier value.
            when (reader.D0(responseNames)) {
                0 -> ralroNia =
                    c_2.c(RalroNiaDataAdapter, true).d(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "ralroNia" is missing, this throws NullPointerException.
        return RalroNiaData(ralroNia = ralroNia!!)
    }
}
