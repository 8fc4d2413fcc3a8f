/*
 * Writes a NumberOrRangeInput and refuses to read one. Every field is optional, so an input with
 * all three absent writes nothing at all. With only lower and upper present, just those two pairs
 * are written, always in the order value, lower, upper.
 */
package app.adapters

import app.input.NumberOrRangeInput
import app.graphql.adapter.missingDataError
import com.apollographql.apollo3.api.Optional
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object RangeInputAdapter : a_2<Any?> {
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        // Always throws, because this type is only ever sent as input.
        throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        val o = value as NumberOrRangeInput

        // The three fields are independent and share the c_2.h adapter. Any field that is not a
        // Optional.Present is omitted entirely, key included.
        if (o.value is Optional.Present) {
            writer.Q0("value")
            // value, lower and upper all go through c_2.d(c_2.g), so changing how one of them is
            // encoded changes all three.
            c_2.d(c_2.g).c(writer, customScalarAdapters, o.value as Optional.Present)
        }
        if (o.lower is Optional.Present) {
            writer.Q0("lower")
            c_2.d(c_2.g).c(writer, customScalarAdapters, o.lower as Optional.Present)
        }
        if (o.upper is Optional.Present) {
            writer.Q0("upper")
            c_2.d(c_2.g).c(writer, customScalarAdapters, o.upper as Optional.Present)
        }
    }
}
