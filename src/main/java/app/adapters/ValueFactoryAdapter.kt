/*
 * Reads a required string into a Visibility through safeValueOf, and writes a Visibility by
 * passing its rawValue to writer.K.
 */
package app.adapters

import app.input.Visibility
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object ValueFactoryAdapter : a_2<Any?> {
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        return Visibility.safeValueOf(Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        // The cast throws for null or for any type other than Visibility.
        writer.K((value as Visibility).rawValue)
    }
}
