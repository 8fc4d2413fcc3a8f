package app.adapters

import app.input.DayOfWeek as CachePolicyModeDto
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object StringScalarAdapter04 : a_2<Any> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        writer.K((value as CachePolicyModeDto).rawValue)
    }

    /**
     * The string is mapped by safeValueOf; no UNKNOWN__ fallback is applied in this
     * adapter.
     */
    override fun d(reader: d_2, customScalarAdapters: n_2): Any = CachePolicyModeDto.safeValueOf(Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
}
