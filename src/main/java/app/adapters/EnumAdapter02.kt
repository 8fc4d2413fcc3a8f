/*
 * Maps AccessPassDurationDto to its rawValue when writing. When reading, it compares the string
 * from Utils.requireNonNullString against each constant's rawValue in declaration order.
 */
package app.adapters

import app.input.AccessPassDurationDto
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object EnumAdapter02 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as AccessPassDurationDto).rawValue)
    }

    /**
     * For example, a string equal to no constant's rawValue falls through firstOrNull to
     * AccessPassDurationDto.UNKNOWN__ instead of throwing.
     */
    override fun d(reader: d_2, customScalarAdapters: n_2): Any? = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
        AccessPassDurationDto.values().firstOrNull { value -> value.rawValue == it } ?: AccessPassDurationDto.UNKNOWN__
    }
}
