/*
 * Reads and writes the user model imported as UpdatedUser. __typename is read by its own loop,
 * then E0 and UserDataAdapter.fromJson take the remaining fields from the same reader.
 * UpdateUserResponseAdapter reaches this adapter through c_2.c(..., true).
 */
package app.graphql.adapter

import app.graphql.model.User as UpdatedUser
import app.graphql.model.UserDataAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object UpdateUserDataAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var __typename: String? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            __typename = c_2.a.d(reader, customScalarAdapters) as String?
        }
        // Go back so the fragment adapter reads the whole object
        reader.E0()
        val userData = UserDataAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required; if the loop never stored it, the !! throws.
        return UpdatedUser(__typename!!, userData)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as UpdatedUser
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        // UserDataAdapter.toJson runs after __typename is written, mirroring the order used when
        // reading.
        UserDataAdapter.toJson(writer, customScalarAdapters, value.userData)
    }
}
