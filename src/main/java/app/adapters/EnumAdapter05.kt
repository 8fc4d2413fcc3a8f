/*
 * Converts FilterTypeDto values to their rawValue on write. On read, it resolves the string to the
 * first constant whose rawValue equals it.
 */
package app.adapters

import app.input.FilterTypeDto
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object EnumAdapter05 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as FilterTypeDto).rawValue)
    }

    /**
     * Any string outside the known rawValues maps to UNKNOWN__, so reading never fails on an
     * unrecognized value here.
     */
    override fun d(reader: d_2, customScalarAdapters: n_2): Any? = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
        FilterTypeDto.values().firstOrNull { value -> value.rawValue == it } ?: FilterTypeDto.UNKNOWN__
    }
}
