/*
 * Maps CreateShareData in both directions by handing its one createShare value to
 * NamedSessionAdapter through c_2.c with true. The d method keeps calling reader.D0 until it
 * returns anything other than 0, and casts each result to CreateShareField?.
 */
package app.graphql.adapter

import app.graphql.CreateShareData
import app.graphql.CreateShareField
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object CreateShareMutationAdapter : a_2<CreateShareData> {
    val fieldNames = listOf(
        "createShare"
    )

    // Writes the createShare field.
    override fun H(writer: e_2, customScalarAdapters: n_2, value: CreateShareData) {
        writer.Q0("createShare")
        c_2
            .c(NamedSessionAdapter, true)
            .H(writer, customScalarAdapters, value.createShare)
    }

    // Reads the createShare field, which is required.
    override fun d(reader: d_2, customScalarAdapters: n_2): CreateShareData {
        var createShare: CreateShareField? = null

        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> createShare = c_2
                    .c(NamedSessionAdapter, true)
                    .d(reader, customScalarAdapters) as CreateShareField?
                else -> break
            }
        }

        // If branch 0 never ran, or it yielded null, createShare!! throws NullPointerException, so
        // no CreateShareData is built without this value.
        return CreateShareData(
            createShare!!
        )
    }
}
