/*
 * Produces a Session from an object pairing __typename with the fields read by AuthPayloadAdapter,
 * and writes it back in the same order. The steps match SignupDataAdapter: the typename loop, then
 * E0, then readFrom on the same reader. The only difference is that it returns Session instead of
 * Signup.
 */
package app.graphql.adapter

import app.graphql.Session
import app.graphql.model.AuthPayloadAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object TypedFragmentDataAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var __typename: String? = null
        while (true) {
            // This when form behaves like looping while the result is 0: 0 stores __typename, and
            // any other result leaves the loop.
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.d(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        // Go back so the fragment adapter reads the whole object
        reader.E0()
        val sessionData = AuthPayloadAdapter.readFrom(reader, customScalarAdapters)
        // If __typename was never stored, the !! throws after sessionData has been read.
        return Session(__typename!!, sessionData)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as Session
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        AuthPayloadAdapter.writeTo(writer, customScalarAdapters, value.sessionData)
    }
}
