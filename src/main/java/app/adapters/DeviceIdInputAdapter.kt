/*
 * H casts the value to AnonymousSignupInput and hands "deviceId" to writer.Q0, then value.deviceId
 * to c_2.a.H, in that order. d always throws, so this input type is never read back.
 */
package app.adapters

import app.graphql.adapter.missingDataError
import app.input.AnonymousSignupInput
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object DeviceIdInputAdapter : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        value as AnonymousSignupInput

        writer.Q0("deviceId")
        c_2.a.H(writer, customScalarAdapters, value.deviceId)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): Any? {
        throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }
}
