/*
 * Writes an AccessPassSourceDto as its rawValue string. Reading linearly searches all constants
 * for an equal rawValue, returning the first hit.
 */
package app.adapters

import app.input.AccessPassSourceDto
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object EnumAdapter04 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as AccessPassSourceDto).rawValue)
    }

    /**
     * When no rawValue equals the read string, firstOrNull returns null and the elvis supplies
     * AccessPassSourceDto.UNKNOWN__.
     */
    override fun d(reader: d_2, customScalarAdapters: n_2): Any? = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
        AccessPassSourceDto.values().firstOrNull { value -> value.rawValue == it } ?: AccessPassSourceDto.UNKNOWN__
    }
}
