/*
 * Writes ResultStatus as its rawValue. Reading maps a non-null string onto the first ResultStatus
 * constant whose rawValue is equal.
 */
package app.adapters

import app.input.ResultStatus
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object EnumAdapter10 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as ResultStatus).rawValue)
    }

    /**
     * If no constant matches, UNKNOWN__ is returned. H throws on any value that is not a
     * ResultStatus.
     */
    override fun d(reader: d_2, customScalarAdapters: n_2): Any? = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
        ResultStatus.values().firstOrNull { value -> value.rawValue == it } ?: ResultStatus.UNKNOWN__
    }
}
