/*
 * Serializes a PasswordlessSignupInput for writing only. H casts the value, then passes each field
 * name to writer.Q0 followed by that field's value through a c_2 adapter, while d refuses to read.
 * The object holds no state, so one instance serves every call.
 */
package app.adapters

import app.input.PasswordlessSignupInput
import app.graphql.adapter.missingDataError
import com.apollographql.apollo3.api.Optional
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object EmailAllowLoginAdapter : a_2<Any?> {
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        // Reading is not supported for this input type, so d always throws missingDataError and
        // never returns a value.
        throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        // The cast throws if value is null or is not a PasswordlessSignupInput.
        val o = value as PasswordlessSignupInput

        // The email field is always written. The loginWebLinkPath and allowLogin fields appear
        // only when each is an Optional.Present.
        writer.Q0("email")
        c_2.a.H(writer, customScalarAdapters, o.email)
        if (o.loginWebLinkPath is Optional.Present) {
            writer.Q0("loginWebLinkPath")
            // loginWebLinkPath and allowLogin go through different c_2 members, f and i, each
            // wrapped by c_2.d.
            c_2.d(c_2.f).c(writer, customScalarAdapters, o.loginWebLinkPath as Optional.Present)
        }
        if (o.allowLogin is Optional.Present) {
            writer.Q0("allowLogin")
            c_2.d(c_2.i).c(writer, customScalarAdapters, o.allowLogin as Optional.Present)
        }
    }
}
