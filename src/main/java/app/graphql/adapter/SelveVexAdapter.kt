/*
 * Maps SubmitSelveVexPayload as three entries and serves as the element adapter that
 * SubmitSelveVexAdapter wraps. H emits them in a fixed order. d accepts them in any order because
 * it dispatches on the index.
 */
package app.graphql.adapter

import app.graphql.SubmitSelveVexPayload
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object SelveVexAdapter : a_2<SubmitSelveVexPayload> {
    /**
     * Positions matter: d treats index 0 as the type name, 1 as deeplink and 2 as question.
     */
    val responseNames = listOf("__typename", "deeplink", "question")
    override fun H(
        writer: e_2,
        customScalarAdapters: n_2,
        value: SubmitSelveVexPayload
    ) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        writer.Q0("deeplink")
        c_2.f.H(writer, customScalarAdapters, value.deeplink)
        writer.Q0("question")
        c_2.f.H(writer, customScalarAdapters, value.question)
    }

    override fun d(
        reader: d_2,
        customScalarAdapters: n_2
    ): SubmitSelveVexPayload {
        var typename: String? = null
        var deeplink: String? = null
        var question: String? = null
        while (true) {

            when (reader.D0(responseNames)) {
                0 -> typename = c_2.a.d(reader, customScalarAdapters)
                1 -> deeplink = c_2.f.d(reader, customScalarAdapters)
                2 -> question = c_2.f.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only typename is required; deeplink and question stay null when their entries never
        // arrive.
        return SubmitSelveVexPayload(__typename = typename!!, deeplink = deeplink, question = question)
    }
}
