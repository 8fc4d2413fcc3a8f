/*
 * Emits a SortOrderDto's rawValue when writing. When reading, it scans SortOrderDto.values() for a
 * constant whose rawValue equals the string.
 */
package app.adapters

import app.input.InputType as SortOrderDto
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object EnumAdapter08 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as SortOrderDto).rawValue)
    }

    /**
     * An unknown string returns UNKNOWN__. Equal rawValues on two constants resolve to whichever
     * is declared first.
     */
    override fun d(reader: d_2, customScalarAdapters: n_2): Any? = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
        SortOrderDto.values().firstOrNull { value -> value.rawValue == it } ?: SortOrderDto.UNKNOWN__
    }
}
