/*
 * Unwraps the "signup" key into SignupData, passing the nested object to SignupDataAdapter through
 * c_2.c(..., true) for both reading and writing.
 */
package app.graphql.adapter

import app.graphql.Signup
import app.graphql.SignupData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object SignupResponseAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("signup")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var signup: Signup? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            // The result is cast to Signup?, and each further pass that gets 0 replaces the
            // earlier value.
            signup = c_2.c(SignupDataAdapter, true).d(reader, customScalarAdapters) as Signup?
        }
        // If the loop never assigned, signup is null and the !! throws.
        return SignupData(signup!!)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as SignupData
        writer.Q0("signup")
        c_2.c(SignupDataAdapter, true)
            .H(writer, customScalarAdapters, value.signup)
    }
}
