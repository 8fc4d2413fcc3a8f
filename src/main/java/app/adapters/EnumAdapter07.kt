/*
 * Serializes AnnouncementPriority as its rawValue string. Parsing checks each constant's rawValue
 * against the read string and keeps the first equal one.
 */
package app.adapters

import app.input.AnnouncementPriority
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object EnumAdapter07 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as AnnouncementPriority).rawValue)
    }

    /**
     * With no equal rawValue the result is UNKNOWN__, so an unrecognized priority string still
     * yields a constant.
     */
    override fun d(reader: d_2, customScalarAdapters: n_2): Any? = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
        AnnouncementPriority.values().firstOrNull { value -> value.rawValue == it } ?: AnnouncementPriority.UNKNOWN__
    }
}
