package app.adapters

import app.input.Gender
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

/** Reads and writes the schema's Gender enum by its raw value. */
object ScalarAdapterC : a_2<Gender> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Gender) {
        writer.K(value.rawValue)
    }

    // A string no constant carries becomes UNKNOWN__ instead of raising an exception.
    override fun d(reader: d_2, customScalarAdapters: n_2): Gender = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
        Gender.values().firstOrNull { value -> value.rawValue == it } ?: Gender.UNKNOWN__
    }
}
