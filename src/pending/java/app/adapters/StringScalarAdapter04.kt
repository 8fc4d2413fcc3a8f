package app.adapters

import app.graphql.CachePolicyMapper
import app.input.CachePolicyModeDto
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object StringScalarAdapter04 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as CachePolicyModeDto).rawValue)
    }

    /**
     * The string is mapped by cachePolicyModeDtoOf; no UNKNOWN__ fallback is applied in this
     * adapter.
     */
    override fun d(reader: d_2, customScalarAdapters: n_2): Any? = CachePolicyMapper.cachePolicyModeDtoOf(Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
}
