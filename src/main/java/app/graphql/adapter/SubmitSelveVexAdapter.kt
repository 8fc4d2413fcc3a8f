package app.graphql.adapter

import app.graphql.SubmitSelveVexData
import app.graphql.SubmitSelveVexPayload
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

/**
 * Maps the "submitSelveVex" result and hands its payload to SelveVexAdapter in both
 * directions.
 */
object SubmitSelveVexAdapter : a_2<SubmitSelveVexData> {
    val responseNames = listOf("submitSelveVex")
    override fun H(
        writer: e_2,
        customScalarAdapters: n_2,
        value: SubmitSelveVexData
    ) {
        writer.Q0("submitSelveVex")
        c_2.b(c_2.c(SelveVexAdapter, false)).H(
            writer,
            customScalarAdapters,
            value.submitSelveVex
        )
    }

    override fun d(
        reader: d_2,
        customScalarAdapters: n_2
    ): SubmitSelveVexData {
        var submitSelveVex: SubmitSelveVexPayload? = null
        while (true) {
            // Any index other than 0 ends the loop, so only the "submitSelveVex" field is
            // read here.
            when (reader.D0(responseNames)) {
                0 -> submitSelveVex =
                    c_2.b(c_2.c(SelveVexAdapter, false)).d(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }
        // There is no null check, so a response without the field yields submitSelveVex null.
        return SubmitSelveVexData(submitSelveVex = submitSelveVex)
    }
}
