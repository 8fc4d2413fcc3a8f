/*
 * Emits a CachePolicyDto's rawValue on write. On read, it passes the non-null string to
 * CachePolicyMapper.cachePolicyDtoOf and returns that result.
 */
package app.adapters

import app.graphql.CachePolicyMapper
import app.input.CachePolicyDto
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object StringScalarAdapter05 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as CachePolicyDto).rawValue)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): Any? = CachePolicyMapper.cachePolicyDtoOf(Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
}
