/*
 * Reads a required string into a NotificationId through safeValueOf, and writes a NotificationId
 * by passing its rawValue to writer.K.
 */
package app.adapters

import app.graphql.CachePolicyMapper
import app.input.NotificationId
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object SimpleValueAdapter : a_2<Any?> {
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        return NotificationId.safeValueOf(Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        // A null value, or one of another type, makes this cast throw.
        writer.K((value as NotificationId).rawValue)
    }
}
