/*
 * Builds a Signup from an object that carries __typename next to the fields AuthPayloadAdapter
 * reads. d first collects __typename, then calls E0 and hands the same reader to
 * AuthPayloadAdapter.readFrom. H writes __typename and then lets AuthPayloadAdapter.writeTo add
 * its fields after it, which mirrors the read order.
 */
package app.graphql.adapter

import app.graphql.Signup
import app.graphql.model.AuthPayloadAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object SignupDataAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var __typename: String? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            __typename = c_2.a.d(reader, customScalarAdapters) as String?
        }
        // Go back so the fragment adapter reads the whole object
        reader.E0()
        val sessionData = AuthPayloadAdapter.readFrom(reader, customScalarAdapters)
        // __typename is required. If it was never read, the !! throws, and this happens only after
        // sessionData has already been consumed.
        return Signup(__typename!!, sessionData)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as Signup
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        AuthPayloadAdapter.writeTo(writer, customScalarAdapters, value.sessionData)
    }
}
