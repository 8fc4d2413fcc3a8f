/*
 * Reads a required string as a SortOrder, falling back to UNKNOWN__ instead of failing. It writes
 * a SortOrder as its rawValue.
 */
package app.adapters

import app.input.SortOrder
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object UnknownFallbackEnumAdapter : a_2<Any?> {
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        val raw = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        // The code scans every constant in order. A string that matches no constant's rawValue
        // yields UNKNOWN__, and if two constants shared a rawValue, the first one declared would
        // win.
        return SortOrder.values().firstOrNull { it.rawValue == raw } ?: SortOrder.UNKNOWN__
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as SortOrder).rawValue)
    }
}
